package com.alleria.onboarding.signup.api.orgsearch

import android.os.Parcel
import android.os.Parcelable
import app.contract.NavigationParcelCreator
import app.dialog.state.ParcelableEvent
import com.alleria.models.api.organizations.Organization

/**
 * What the organization search hands back: back, skip, a chosen organization, or one that
 * continues through its onboarding redirect or its SSO sign-in [url]. Read back by
 * NavigationParcelCreator(9..13).
 */
@Suppress("UNCHECKED_CAST")
sealed interface OrganizationSearchOutput : ParcelableEvent {

    object BackClicked : OrganizationSearchOutput {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun toString() = "BackClicked"

        @JvmField
        val CREATOR: Parcelable.Creator<BackClicked> = NavigationParcelCreator(9) as Parcelable.Creator<BackClicked>
    }

    data class ContinueFromOrganizationSearch(val organization: Organization) : OrganizationSearchOutput {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeParcelable(organization, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContinueFromOrganizationSearch> =
                NavigationParcelCreator(10) as Parcelable.Creator<ContinueFromOrganizationSearch>
        }
    }

    data class ContinueFromOrganizationSearchToOnboardingRedirect(val url: String, val organization: Organization) : OrganizationSearchOutput {
        /** The onboarding redirect deep link, under the name the add-workplace flow reads. */
        val redirectLink: String get() = url

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
            dest.writeParcelable(organization, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContinueFromOrganizationSearchToOnboardingRedirect> =
                NavigationParcelCreator(11) as Parcelable.Creator<ContinueFromOrganizationSearchToOnboardingRedirect>
        }
    }

    data class ContinueFromOrganizationSearchToSso(val url: String, val organization: Organization) : OrganizationSearchOutput {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(url)
            dest.writeParcelable(organization, flags)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ContinueFromOrganizationSearchToSso> =
                NavigationParcelCreator(12) as Parcelable.Creator<ContinueFromOrganizationSearchToSso>
        }
    }

    object SkipOrganizationSearch : OrganizationSearchOutput {
        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(1)
        }

        override fun toString() = "SkipOrganizationSearch"

        @JvmField
        val CREATOR: Parcelable.Creator<SkipOrganizationSearch> = NavigationParcelCreator(13) as Parcelable.Creator<SkipOrganizationSearch>
    }
}
