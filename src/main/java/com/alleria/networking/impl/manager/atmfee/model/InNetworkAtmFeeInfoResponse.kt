/*
 * Holds three required integer fields read from the snake_case JSON keys free_in_network,
 * current_in_network_count and in_network_fee.
 */
package com.alleria.networking.impl.manager.atmfee.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InNetworkAtmFeeInfoResponse(
    @param:Json(name = "free_in_network") val freeInNetwork: Int,
    @param:Json(name = "current_in_network_count") val currentInNetworkCount: Int,
    @param:Json(name = "in_network_fee") val inNetworkFee: Int,
)
