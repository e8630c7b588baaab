package com.alleria.wallet.card.api.shared.setpin

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.ParcelableState
import com.alleria.models.api.wallet.Card
import parcel.KindParcelCreator

data class SetPinInput(val activeCard: Card, val showCloseDialog: Boolean) : ParcelableState {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SetPinInput> = KindParcelCreator(9)
    }

    override fun describeContents() = 0

    /**
     * The card is written before the flag; the CREATOR has to read them back in that same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(activeCard, flags)
        dest.writeInt(if (showCloseDialog) 1 else 0)
    }
}
