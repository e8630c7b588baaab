/*
 * Rebuilds a ShippingTimeBusinessDayRange from two ints. Kotlin evaluates arguments left to right,
 * so the first int read becomes the first constructor argument.
 */
package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable

class ShippingTimeBusinessDayRangeCreator : Parcelable.Creator<ShippingInfo.ShippingTimeBusinessDayRange?> {
    override fun createFromParcel(parcel: Parcel): ShippingInfo.ShippingTimeBusinessDayRange {
        return ShippingInfo.ShippingTimeBusinessDayRange(parcel.readInt(), parcel.readInt())
    }

    override fun newArray(size: Int): Array<ShippingInfo.ShippingTimeBusinessDayRange?> {
        return arrayOfNulls(size)
    }
}
