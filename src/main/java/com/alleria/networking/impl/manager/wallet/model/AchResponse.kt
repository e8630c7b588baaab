/*
 * Holds two required strings read from the JSON keys account_number and routing_number.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AchResponse(
    @Json(name = "account_number")
    val accountNumber: String,
    @Json(name = "routing_number")
    val routingNumber: String,
)
