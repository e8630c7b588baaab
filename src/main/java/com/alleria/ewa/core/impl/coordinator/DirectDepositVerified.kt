package com.alleria.ewa.core.impl.coordinator

import android.os.Parcel
import android.os.Parcelable

import app.ewa.flow.EwaCoordinatorState
import app.ewa.flow.StateParcelCreator

data object DirectDepositVerified : EwaCoordinatorState() {

    @JvmField
    @Suppress("unused")
    val CREATOR: Parcelable.Creator<DirectDepositVerified> =
        StateParcelCreator(1)

    override fun describeContents(): Int = 0

    // The object has no state; only a marker value is written.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Keep this value in step with the 1 passed to StateParcelCreator.
        dest.writeInt(1)
    }
}
