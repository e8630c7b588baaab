package com.alleria.onboarding.signup.api.deeplink

import android.os.Parcel
import android.os.Parcelable
import app.parcel2.ParcelCreator

/**
 * Deep link that opens sign-up to activate an instant card with this [barcode].
 */
data class ActivateInstantCardDeepLink(val barcode: String) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(barcode)
    }

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<ActivateInstantCardDeepLink> = ParcelCreator(18) as Parcelable.Creator<ActivateInstantCardDeepLink>
    }
}
