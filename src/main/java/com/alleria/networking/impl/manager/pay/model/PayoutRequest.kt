/*
 * Request body for a payout: amount, tip and location as strings plus an optional signature image,
 * with tip defaulting to "0" when omitted.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutRequest(
    @Json(name = "amount") val amount: String,
    @Json(name = "tip") val tip: String = "0",
    @Json(name = "location_id") val locationId: String,
    @Json(name = "signature") val signatureImageBase64: String?
)
