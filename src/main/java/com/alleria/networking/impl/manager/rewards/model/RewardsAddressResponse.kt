package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Address model used in rewards responses.
 */
@JsonClass(generateAdapter = true)
data class RewardsAddressResponse(
    @Json(name = "street") val street: String,
    @Json(name = "city") val city: String,
    @Json(name = "state") val state: String,
    @Json(name = "zip") val zipCode: String?,
)
