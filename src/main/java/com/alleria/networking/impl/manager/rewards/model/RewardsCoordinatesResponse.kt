package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Coordinates model used in rewards responses.
 */
@JsonClass(generateAdapter = true)
data class RewardsCoordinatesResponse(
    @Json(name = "longitude") val longitude: Double,
    @Json(name = "latitude") val latitude: Double,
)
