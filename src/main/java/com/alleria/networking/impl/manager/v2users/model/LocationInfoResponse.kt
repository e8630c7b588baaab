/*
 * Holds one location's name, alternate name, address and optional organization id, read from
 * snake_case JSON keys. alternateName falls back to an empty string and organizationId to null
 * when the key is absent.
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationInfoResponse(
    @Json(name = "location_name") val locationName: String,
    @Json(name = "alternate_name") val alternateName: String = "",
    @Json(name = "address") val address: String,
    @Json(name = "organization_id") val organizationId: String? = null,
)
