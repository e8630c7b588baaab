package com.alleria.networking.impl.manager.wallet.p2.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Latitude and longitude stay strings, and state, postal_code and metadata may be absent or null.
 */
@JsonClass(generateAdapter = true)
data class StoreLocationsResponse(
    @Json(name="name") val name: String,
    @Json(name="address") val address: String,
    @Json(name="city") val city: String,
    @Json(name="state") val state: String?,
    @Json(name="postal_code") val postalCode: String?,
    @Json(name="latitude") val latitude: String,
    @Json(name="longitude") val longitude: String,
    @Json(name="metadata") val metadata: Map<String, String>?
)
