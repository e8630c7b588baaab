/*
 * Moshi-serialized per-organization preferences; every field has a constructor default, so missing
 * JSON keys fall back to those values, with chat disabled.
 */
package com.alleria.models.api.organizations

import com.alleria.models.api.ewa.OrganizationSettings
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrganizationPreferences(
    val organizationSettings: OrganizationSettings = OrganizationSettings(),
    val orgId: String = "",
    val isChatEnabledForOrganization: Boolean = false
)
