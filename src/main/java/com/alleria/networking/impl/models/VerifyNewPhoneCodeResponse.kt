/*
 * Holds the single email string read from a JSON object.
 */
package com.alleria.networking.impl.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyNewPhoneCodeResponse(
    @Json(name = "email") val email: String,
)
