/*
 * Parcelable input for setting a PIN that holds the active card and a close-dialog flag. Its
 * hand-written CREATOR reads back what writeToParcel writes.
 */
package com.alleria.wallet.card.api.shared.setpin

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.ParcelableState
import com.alleria.models.api.wallet.Card

data class SetPinInput(val activeCard: Card, val showCloseDialog: Boolean) : ParcelableState {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SetPinInput> = object : Parcelable.Creator<SetPinInput> {
            // Reads the card with this class's loader, and the !! throws if the card is missing.
            // The flag is true when nonzero.
            override fun createFromParcel(parcel: Parcel): SetPinInput = SetPinInput(
                parcel.readParcelable<Card>(SetPinInput::class.java.classLoader)!!,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<SetPinInput?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(activeCard, flags)
        dest.writeInt(if (showCloseDialog) 1 else 0)
    }
}
