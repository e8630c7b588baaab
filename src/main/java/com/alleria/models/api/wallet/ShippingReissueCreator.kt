/*
 * Rebuilds a ShippingInfo.Reissue from a Parcel: an int where any nonzero value becomes true,
 * followed by a business-day range read by its own creator.
 */
package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable

class ShippingReissueCreator : Parcelable.Creator<ShippingInfo.Reissue?> {
    override fun createFromParcel(parcel: Parcel): ShippingInfo.Reissue {
        return ShippingInfo.Reissue(
            parcel.readInt() != 0,
            ShippingInfo.ShippingTimeBusinessDayRange.CREATOR.createFromParcel(parcel)
        )
    }

    override fun newArray(size: Int): Array<ShippingInfo.Reissue?> {
        return arrayOfNulls(size)
    }
}
