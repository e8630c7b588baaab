/*
 * Rebuilds a ShippingInfo by passing the same Parcel to the nested creators, Initial first and
 * then Reissue. Neither part has a null flag, so both parts are always read.
 */
package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable

class ShippingInfoCreator : Parcelable.Creator<ShippingInfo?> {
    override fun createFromParcel(parcel: Parcel): ShippingInfo {
        return ShippingInfo(
            ShippingInfo.Initial.CREATOR.createFromParcel(parcel),
            ShippingInfo.Reissue.CREATOR.createFromParcel(parcel)
        )
    }

    override fun newArray(size: Int): Array<ShippingInfo?> {
        return arrayOfNulls(size)
    }
}
