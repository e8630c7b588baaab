package com.alleria.models.api.ewa

import android.os.Parcel
import android.os.Parcelable
import app.parcel4.ParcelableCreator

/**
 * Where a requested payout stands: still pending, or complete.
 */
enum class PayoutStatus : Parcelable {
    PENDING,
    COMPLETE;

    override fun describeContents(): Int = 0

    /** Written by name; ParcelableCreator(0) reads it back with valueOf. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<PayoutStatus> = ParcelableCreator(0) as Parcelable.Creator<PayoutStatus>
    }
}
