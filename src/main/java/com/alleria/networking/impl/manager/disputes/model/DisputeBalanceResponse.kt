/*
 * Carries a required integer total read from the JSON "total_amount" field.
 */
package com.alleria.networking.impl.manager.disputes.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisputeBalanceResponse(
    @Json(name = "total_amount")
    val totalAmount: Int,
)
