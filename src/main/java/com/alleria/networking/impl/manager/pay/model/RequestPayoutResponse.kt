package com.alleria.networking.impl.manager.pay.model

import moshi.Json
import moshi.JsonClass

/**
 * Status defaults to null when the key is absent.
 */
@JsonClass(generateAdapter = true)
data class RequestPayoutResponse(
    @Json(name = "status")
    val status: String? = null
)
