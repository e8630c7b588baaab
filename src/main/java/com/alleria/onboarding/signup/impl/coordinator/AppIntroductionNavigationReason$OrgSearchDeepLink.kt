package com.alleria.onboarding.signup.impl.coordinator

import androidx.annotation.Keep
import com.alleria.models.api.organizations.Organization
import kotlinx.parcelize.Parcelize
import onboarding.signup.SignUpParcelable

/**
 * Keep preserves the class name for parcel restore; toString omits the dollar-sign prefix for
 * readable logs.
 */
@Keep
@Parcelize
internal data class `AppIntroductionNavigationReason$OrgSearchDeepLink`(val organization: Organization) : SignUpParcelable {
    override fun toString(): String = "OrgSearchDeepLink(organization=$organization)"
}
