/*
 * Carries the one flag the reorder-reason screen needs and parcels it by hand as a single int.
 */
package com.alleria.wallet.card.impl.reissue.cardreorderreason

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Immutable
import app.dialog.state.ParcelableState

@Immutable
internal data class CardReorderReasonInput(
    val showBack: Boolean,
) : ParcelableState {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as 1 or 0; createFromParcel treats only 1 as true, so any other value restores
        // false.
        dest.writeInt(if (showBack) 1 else 0)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CardReorderReasonInput> = object : Parcelable.Creator<CardReorderReasonInput> {
            override fun createFromParcel(source: Parcel): CardReorderReasonInput =
                CardReorderReasonInput(
                    showBack = source.readInt() == 1,
                )

            // Needed by the Parcelable contract for typed arrays; every slot starts as null.
            override fun newArray(size: Int): Array<CardReorderReasonInput?> = arrayOfNulls(size)
        }
    }
}
