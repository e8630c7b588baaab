/*
 * Request body pairing a balance in cents with its update time, which is kept as a plain string.
 */
package com.alleria.networking.impl.manager.valsavex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EbtCardUpdatedBalanceRequest(
    @Json(name = "amount") val amountInCents: Int,
    @Json(name = "time_updated") val timeUpdated: String
)
