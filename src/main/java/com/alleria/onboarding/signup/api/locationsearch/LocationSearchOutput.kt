package com.alleria.onboarding.signup.api.locationsearch

import android.os.Parcel
import android.os.Parcelable
import app.contract.NavigationParcelCreator
import app.contract.SharedContract

/**
 * What the location search hands back: back, a chosen location, or an SSO organization to sign in
 * with. Read back by NavigationParcelCreator(0..2).
 */
@Suppress("UNCHECKED_CAST")
sealed interface LocationSearchOutput : SharedContract {

    object BackClicked : LocationSearchOutput {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun toString() = "BackClicked"

        @JvmField
        val CREATOR: Parcelable.Creator<BackClicked> = NavigationParcelCreator(0) as Parcelable.Creator<BackClicked>
    }

    data class LocationSelected(val locationId: String?) : LocationSearchOutput {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(locationId)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<LocationSelected> = NavigationParcelCreator(1) as Parcelable.Creator<LocationSelected>
        }
    }

    data class SsoLocationSelected(val orgUrl: String?, val orgName: String?) : LocationSearchOutput {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(orgUrl)
            dest.writeString(orgName)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SsoLocationSelected> = NavigationParcelCreator(2) as Parcelable.Creator<SsoLocationSelected>
        }
    }
}
