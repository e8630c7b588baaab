package com.alleria.wallet.card.api.cardcontrols

import android.os.Parcel
import android.os.Parcelable
import cardcontrols.CardControlsBottomSheetOutput

object `CardControlsBottomSheetOutput$AddToGooglePayClicked` : CardControlsBottomSheetOutput {
    @Suppress("Unused")
    @JvmField
    val CREATOR: Parcelable.Creator<`CardControlsBottomSheetOutput$AddToGooglePayClicked`> =
        object : Parcelable.Creator<`CardControlsBottomSheetOutput$AddToGooglePayClicked`> {
            override fun createFromParcel(parcel: Parcel): `CardControlsBottomSheetOutput$AddToGooglePayClicked` {
                // Reads the placeholder int from writeToParcel so the parcel position matches,
                // then returns the singleton.
                parcel.readInt()
                return `CardControlsBottomSheetOutput$AddToGooglePayClicked`
            }

            override fun newArray(size: Int): Array<`CardControlsBottomSheetOutput$AddToGooglePayClicked`?> =
                arrayOfNulls(size)
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A single placeholder int, consumed unused by createFromParcel; the two sides must change
        // together.
        dest.writeInt(1)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is `CardControlsBottomSheetOutput$AddToGooglePayClicked`
    }

    /**
     * Constant hash, consistent with equals treating every instance of this type as equal.
     */
    override fun hashCode(): Int = -1813389978

    override fun toString(): String = "AddToGooglePayClicked"
}
