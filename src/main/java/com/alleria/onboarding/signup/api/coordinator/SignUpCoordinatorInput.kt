package com.alleria.onboarding.signup.api.coordinator

import android.os.Parcel
import android.os.Parcelable
import app.dialog.state.ParcelableState
import app.parcel2.ParcelCreator
import com.alleria.applaunch.api.deeplinks.OrgSearchDeepLink
import com.alleria.models.api.sso.SsoValidation

/**
 * How the sign-up coordinator is started: a plain sign-up, an SSO sign-up or log-in, or one of
 * the deep links that open sign-up. Each case is read back by ParcelCreator in the order it writes.
 */
sealed interface SignUpCoordinatorInput : ParcelableState {

    data class ActivateInstantCardDeepLink(val barcode: String) : SignUpCoordinatorInput {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(barcode)
        }

        companion object {
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<ActivateInstantCardDeepLink> = ParcelCreator(6) as Parcelable.Creator<ActivateInstantCardDeepLink>
        }
    }

    data class OrganizationSearchDeepLink(val deepLink: OrgSearchDeepLink) : SignUpCoordinatorInput {
        /** The same deep link, under the name the coordinator reads it by. */
        val orgSearchDeepLink: OrgSearchDeepLink get() = deepLink

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(deepLink, flags)
        }

        companion object {
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<OrganizationSearchDeepLink> = ParcelCreator(7) as Parcelable.Creator<OrganizationSearchDeepLink>
        }
    }

    object RegularSignUp : SignUpCoordinatorInput {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun toString() = "RegularSignUp"

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<RegularSignUp> = ParcelCreator(8) as Parcelable.Creator<RegularSignUp>
    }

    object SsoLogin : SignUpCoordinatorInput {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun toString() = "SsoLogin"

        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<SsoLogin> = ParcelCreator(9) as Parcelable.Creator<SsoLogin>
    }

    data class SsoSignUp(val ssoValidation: SsoValidation) : SignUpCoordinatorInput {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(ssoValidation, flags)
        }

        companion object {
            @Suppress("UNCHECKED_CAST")
            @JvmField
            val CREATOR: Parcelable.Creator<SsoSignUp> = ParcelCreator(10) as Parcelable.Creator<SsoSignUp>
        }
    }
}
