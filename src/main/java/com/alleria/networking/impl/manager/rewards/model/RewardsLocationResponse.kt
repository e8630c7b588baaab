/*
 * Pairs an optional address with required coordinates; address may be null or absent, but
 * coordinates may not.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardsLocationResponse(
    @Json(name = "address")
    val address: RewardsAddressResponse?,
    @Json(name = "coordinates")
    val coordinates: RewardsCoordinatesResponse,
)
