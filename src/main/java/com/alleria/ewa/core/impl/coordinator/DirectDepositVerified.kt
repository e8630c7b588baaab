package com.alleria.ewa.core.impl.coordinator

import android.os.Parcel
import android.os.Parcelable

import status.DirectDepositStatus
import status.DirectDepositStatusCreator

data object DirectDepositVerified : DirectDepositStatus() {

    @JvmField
    @Suppress("unused")
    val CREATOR: Parcelable.Creator<DirectDepositVerified> =
        DirectDepositStatusCreator(1)

    override fun describeContents(): Int = 0

    // The object has no state; only a marker value is written.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Keep this value in step with the 1 passed to DirectDepositStatusCreator.
        dest.writeInt(1)
    }
}
