package com.alleria.wallet.card.api.cardcontrols

import android.os.Parcel
import android.os.Parcelable
import cardcontrols.CardControlsBottomSheetOutput

object `CardControlsBottomSheetOutput$LockToggled` : CardControlsBottomSheetOutput {
    @Suppress("Unused")
    @JvmField
    val CREATOR: Parcelable.Creator<`CardControlsBottomSheetOutput$LockToggled`> =
        object : Parcelable.Creator<`CardControlsBottomSheetOutput$LockToggled`> {
            override fun createFromParcel(parcel: Parcel): `CardControlsBottomSheetOutput$LockToggled` {
                // Consumes the one int writeToParcel wrote, keeping reads aligned, and returns the
                // shared object.
                parcel.readInt()
                return `CardControlsBottomSheetOutput$LockToggled`
            }

            override fun newArray(size: Int): Array<`CardControlsBottomSheetOutput$LockToggled`?> =
                arrayOfNulls(size)
        }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes one placeholder int that createFromParcel reads and ignores.
        dest.writeInt(1)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is `CardControlsBottomSheetOutput$LockToggled`
    }

    /**
     * Fixed hash so equal instances, as defined by the type check in equals, always hash alike.
     */
    override fun hashCode(): Int = 1865132855

    override fun toString(): String = "LockToggled"
}
