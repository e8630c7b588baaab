package com.alleria.models.api.wallet

import android.os.Parcel
import android.os.Parcelable

/**
 * How long a new card takes to arrive: for the first card ([initial]) and for a replacement
 * ([reissue]), each with whether it is offered and its range of business days.
 */
data class ShippingInfo(
    val initial: Initial,
    val reissue: Reissue,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        initial.writeToParcel(dest, flags)
        reissue.writeToParcel(dest, flags)
    }

    data class Initial(
        val available: Boolean,
        val shippingTimeBusinessDayRange: ShippingTimeBusinessDayRange,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (available) 1 else 0)
            shippingTimeBusinessDayRange.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            @Suppress("UNCHECKED_CAST")
            val CREATOR: Parcelable.Creator<Initial> = ShippingInitialCreator() as Parcelable.Creator<Initial>
        }
    }

    data class Reissue(
        val available: Boolean,
        val shippingTimeBusinessDayRange: ShippingTimeBusinessDayRange,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(if (available) 1 else 0)
            shippingTimeBusinessDayRange.writeToParcel(dest, flags)
        }

        companion object {
            @JvmField
            @Suppress("UNCHECKED_CAST")
            val CREATOR: Parcelable.Creator<Reissue> = ShippingReissueCreator() as Parcelable.Creator<Reissue>
        }
    }

    /** The first and last business day the card may arrive on. */
    data class ShippingTimeBusinessDayRange(
        val start: Int,
        val end: Int,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(start)
            dest.writeInt(end)
        }

        companion object {
            @JvmField
            @Suppress("UNCHECKED_CAST")
            val CREATOR: Parcelable.Creator<ShippingTimeBusinessDayRange> = ShippingTimeBusinessDayRangeCreator() as Parcelable.Creator<ShippingTimeBusinessDayRange>
        }
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
            val CREATOR: Parcelable.Creator<ShippingInfo> = ShippingInfoCreator() as Parcelable.Creator<ShippingInfo>
    }
}
