package com.alleria.networking.impl.manager.uberprocard.model

import moshi.Json
import moshi.JsonClass

/**
 * "phone_number" is required and non-null in both directions.
 */
@JsonClass(generateAdapter = true)
data class LogInCodeRequest(
    @Json(name = "phone_number") val phoneNumber: String
)
