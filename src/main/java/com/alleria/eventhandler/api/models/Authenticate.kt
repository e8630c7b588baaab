/*
 * Wraps a tag and a token as an event payload that Android can pass in a Parcel.
 */
package com.alleria.eventhandler.api.models

import android.os.Parcel
import android.os.Parcelable
import model.parcel.EventPayload
import app.onboarding.passcode.ParcelCreator

data class Authenticate(val tag: String, val token: String) : EventPayload, Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Authenticate> = ParcelCreator(22)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writes tag before token, so anything reading this parcel back must read the two strings
        // in that order.
        dest.writeString(this.tag)
        dest.writeString(this.token)
    }

    override fun describeContents() = 0
}
