/*
 * Holds one location search result. Every field has a default of an empty string or 0.0, so a JSON
 * object missing any of these keys still deserializes, and each absent key takes its default.
 */
package com.alleria.networking.impl.manager.searchlocations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnauthenticatedSearchLocationResponse(
    @Json(name = "address") val address: String = "",
    @Json(name = "city") val city: String = "",
    @Json(name = "country") val country: String = "",
    @Json(name = "latitude") val latitude: Double = 0.0,
    @Json(name = "locationID") val locationID: String = "",
    @Json(name = "longitude") val longitude: Double = 0.0,
    @Json(name = "name") val name: String = "",
    @Json(name = "state") val state: String = "",
    @Json(name = "zip") val zip: String = "",
    @Json(name = "idp_sso_url") val idpSsoUrl: String = ""
)
