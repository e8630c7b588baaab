/*
 * Holds a name, shipping estimate, address, optional disclaimer and close flag as parcelable
 * state. It writes these fields by hand and leaves rebuilding them to a separate creator exposed
 * as CREATOR.
 */
package com.alleria.wallet.card.api.shared.confirmation

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.ParcelableState
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.ShippingInfo
import retry.CardOrderConfirmationInputCreator

data class CardOrderConfirmationInput(
    val name: String,
    val shippingEstimate: ShippingInfo.ShippingTimeBusinessDayRange,
    val address: Address,
    val disclaimerText: String?,
    val showClose: Boolean,
) : ParcelableState {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CardOrderConfirmationInput> =
            CardOrderConfirmationInputCreator()
    }

    override fun describeContents() = 0

    /**
     * The creator must read the fields back in this exact order, and the boolean is written as 1
     * or 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeParcelable(shippingEstimate, flags)
        dest.writeParcelable(address, flags)
        dest.writeString(disclaimerText)
        dest.writeInt(if (showClose) 1 else 0)
    }
}
