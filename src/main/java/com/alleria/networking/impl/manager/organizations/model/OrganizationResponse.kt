/*
 * Models an organization as received from the API and maps it to the app's Organization model. id
 * and name fall back to empty strings and the two flags to false when absent. The four URL and id
 * strings are nullable and have no default.
 */
package com.alleria.networking.impl.manager.organizations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.alleria.models.api.organizations.Organization

@JsonClass(generateAdapter = true)
data class OrganizationResponse(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "auto_join_default_location") val autoJoinDefaultLocation: Boolean = false,
    @Json(name = "logo_url") val logoUrl: String?,
    @Json(name = "idp_sso_url") val ssoUrl: String?,
    @Json(name = "onboarding_redirect_deeplink") val onboardingRedirectDeeplink: String?,
    @Json(name = "default_location_id") val defaultLocationId: String?,
    @Json(name = "require_roster_match_before_kyc") val requireRosterMatchBeforeKyc: Boolean = false,
) {
    /**
     * Copies every field unchanged except ssoUrl, which becomes null when it is null, empty or
     * blank; for example, "  " maps to null.
     */
    fun toOrganization() : Organization {
        return Organization(
            id = id,
            name = name,
            autoJoinDefaultLocation = autoJoinDefaultLocation,
            logoUrl = logoUrl,
            ssoUrl = ssoUrl.takeUnless { it.isNullOrBlank() },
            onboardingRedirectDeeplink = onboardingRedirectDeeplink,
            defaultLocationId = defaultLocationId,
            requireRosterMatchBeforeKyc = requireRosterMatchBeforeKyc,
        )
    }
}
