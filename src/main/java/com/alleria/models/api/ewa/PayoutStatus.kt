package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable

/**
 * Where a requested payout stands: still pending, or complete.
 */
enum class PayoutStatus : Parcelable {
    PENDING,
    COMPLETE;

    override fun describeContents(): Int = 0

    /** Written by name; CREATOR reads it back with valueOf. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PayoutStatus> = object : Parcelable.Creator<PayoutStatus> {
            override fun createFromParcel(src: Parcel): PayoutStatus {
              // Enums travel by name. A null or unknown name throws, so renaming a constant breaks
              // parcels written before the rename.
              return PayoutStatus.valueOf(src.readString()!!)
            }

            override fun newArray(size: Int): Array<PayoutStatus?> = arrayOfNulls(size)
        }
    }
}
