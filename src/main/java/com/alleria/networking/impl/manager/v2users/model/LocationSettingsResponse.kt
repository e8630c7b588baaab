/*
 * Holds a location's ewa_type, its location id and the pay_use_time_and_attendance flag. Every
 * field is required and non-null.
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationSettingsResponse(
    @Json(name = "ewa_type") val ewaType: String,
    @Json(name = "location_id") val locationId: String,
    @Json(name = "pay_use_time_and_attendance") val payUseTa: Boolean,
)
