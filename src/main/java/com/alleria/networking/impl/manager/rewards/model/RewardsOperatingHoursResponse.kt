package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Rewards Operating Hours Response
 */
@JsonClass(generateAdapter = true)
data class RewardsOperatingHoursResponse(
    @Json(name = "sunday")
    val sunday: String?,
    @Json(name = "monday")
    val monday: String?,
    @Json(name = "tuesday")
    val tuesday: String?,
    @Json(name = "wednesday")
    val wednesday: String?,
    @Json(name = "thursday")
    val thursday: String?,
    @Json(name = "friday")
    val friday: String?,
    @Json(name = "saturday")
    val saturday: String?,
)
