package com.alleria.onboarding.base.api.entry.phonecode

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.DialogType
import app.dispatch9.PhoneCodeEntryParcelCreator

/**
 * Saved state of the phone code screen: the analytics event its resend tap logs.
 */
data class PhoneCodeEntryStateHolder(val resendClickedEvent: String) : DialogType {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resendClickedEvent)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PhoneCodeEntryStateHolder> = PhoneCodeEntryParcelCreator(8)
    }
}
