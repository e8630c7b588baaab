package com.alleria.models.api.sso

import android.os.Parcel
import android.os.Parcelable
import app.rewards.model.MultiParcelableCreator

/**
 * What a validated SSO token asks for: sign up, log in, or something the app does not know.
 */
enum class SsoValidationAction : Parcelable {
    SIGN_UP,
    LOG_IN,
    UNKNOWN;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SsoValidationAction> = MultiParcelableCreator(24) as Parcelable.Creator<SsoValidationAction>
    }
}
