/*
 * Holds a payout reply's optional status, which is null when the JSON omits it.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RequestPayoutResponse(
    @Json(name = "status")
    val status: String? = null
)
