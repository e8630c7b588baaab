/*
 * Rebuilds a ShippingInfo.Initial from a Parcel: an int where any nonzero value means true, then a
 * business-day range read by its own creator.
 */
package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable

class ShippingInitialCreator : Parcelable.Creator<ShippingInfo.Initial?> {
    override fun createFromParcel(parcel: Parcel): ShippingInfo.Initial {
        return ShippingInfo.Initial(
            parcel.readInt() != 0,
            ShippingInfo.ShippingTimeBusinessDayRange.CREATOR.createFromParcel(parcel)
        )
    }

    override fun newArray(size: Int): Array<ShippingInfo.Initial?> {
        return arrayOfNulls(size)
    }
}
