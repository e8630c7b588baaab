package com.alleria.onboarding.signup.impl.coordinator

import androidx.annotation.Keep
import com.alleria.models.api.organizations.Organization
import kotlinx.parcelize.Parcelize
import onboarding.signup.SignUpParcelable

/**
 * Why the app introduction is shown during sign-up: a manual sign-up, or a deep link that named an
 * organization.
 */
sealed interface AppIntroductionNavigationReason : SignUpParcelable {
    /**
     * Keep stops shrinking from renaming the class, so its parcel identity stays stable.
     */
    @Keep
    @Parcelize
    data class ActivateInstantCardDeepLink(val organization: Organization) : AppIntroductionNavigationReason {
        override fun toString(): String = "ActivateInstantCardDeepLink(organization=$organization)"
    }

    @Keep
    @Parcelize
    object ManualSignUp : AppIntroductionNavigationReason {
        /**
         * Any instance counts as equal, so a copy restored from a parcel still matches this object.
         */
        override fun equals(other: Any?): Boolean = other is ManualSignUp

        /**
         * Fixed so equal instances always share one hash code.
         */
        override fun hashCode(): Int = -657690298

        override fun toString(): String = "ManualSignUp"
    }

    /**
     * Keep preserves the class name for parcel restore; toString omits the dollar-sign prefix for
     * readable logs.
     */
    @Keep
    @Parcelize
    data class OrgSearchDeepLink(val organization: Organization) : AppIntroductionNavigationReason {
        override fun toString(): String = "OrgSearchDeepLink(organization=$organization)"
    }
}
