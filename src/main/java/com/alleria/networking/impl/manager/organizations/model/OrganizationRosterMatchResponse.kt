/*
 * Holds the roster match reply as one required boolean.
 */
package com.alleria.networking.impl.manager.organizations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OrganizationRosterMatchResponse(
    @Json(name = "roster_match") val rosterMatch: Boolean,
)
