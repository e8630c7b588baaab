/*
 * Gives a field-free event payload a single shared instance that Android can pass in a Parcel.
 */
package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.EventPayload
import app.onboarding.passcode.ParcelCreator

object None : EventPayload, Parcelable {
    @JvmField
    val CREATOR: Parcelable.Creator<None> = ParcelCreator(23)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The object holds no state, so its whole parcel form is this one int, 1.
        dest.writeInt(1)
    }

    override fun describeContents() = 0
}
