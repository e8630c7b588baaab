package com.alleria.onboarding.signup.impl.coordinator

import androidx.annotation.Keep
import com.alleria.models.api.organizations.Organization
import kotlinx.parcelize.Parcelize
import onboarding.signup.SignUpParcelable

/**
 * Keep stops shrinking from renaming the class, so its parcel identity stays stable.
 */
@Keep
@Parcelize
internal data class `AppIntroductionNavigationReason$ActivateInstantCardDeepLink`(val organization: Organization) : SignUpParcelable {
    override fun toString(): String = "ActivateInstantCardDeepLink(organization=$organization)"
}
