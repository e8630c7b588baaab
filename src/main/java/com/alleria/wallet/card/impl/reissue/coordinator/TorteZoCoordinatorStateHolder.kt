/*
 * Holds the reissue flow's state, from the cardholder's name and chosen reason to the entry
 * source. It writes that state into a Parcel, and TorteZoStateCreator rebuilds the holder from it.
 */
package com.alleria.wallet.card.impl.reissue.coordinator

import android.os.Parcel
import android.os.Parcelable
import com.alleria.models.api.profile.Address
import com.alleria.models.api.wallet.ShippingInfo
import app.dialog.state.DialogType
import app.tortezo.TorteZoStateCreator
import reissuecoordinator.ReissueSource
import app.wallet4.ReissueReason

/**
 * Coordinator state, parceled field by field. TorteZoStateCreator must read the same fields in
 * exactly this order and with these types.
 */
data class TorteZoCoordinatorStateHolder(
    val fullName: String,
    val reorderReason: ReissueReason?,
    val shippingEstimate: ShippingInfo.ShippingTimeBusinessDayRange? = null,
    val hasUpdatedAddress: Boolean = false,
    val billingAddress: Address,
    val activeCardId: String?,
    val forSignUp: Boolean = false,
    val fromDeeplink: Boolean = false,
    val isBusiness: Boolean,
    val lastFour: String,
    val flow: ReissueSource,
) : DialogType {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fullName)
        // A 0 or 1 marker precedes the optional reason, so the reader must check it before reading
        // a name; a null reason writes only the 0.
        if (reorderReason == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Enums travel by constant name, here and for flow, so the reader must resolve them by
            // name rather than by ordinal.
            dest.writeString(reorderReason.name)
        }
        dest.writeParcelable(shippingEstimate, flags)
        dest.writeInt(if (hasUpdatedAddress) 1 else 0)
        dest.writeParcelable(billingAddress, flags)
        // activeCardId may be null; writeString records that so the reader can restore the null.
        dest.writeString(activeCardId)
        dest.writeInt(if (forSignUp) 1 else 0)
        dest.writeInt(if (fromDeeplink) 1 else 0)
        dest.writeInt(if (isBusiness) 1 else 0)
        dest.writeString(lastFour)
        dest.writeString(flow.name)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TorteZoCoordinatorStateHolder> = TorteZoStateCreator()
    }
}
