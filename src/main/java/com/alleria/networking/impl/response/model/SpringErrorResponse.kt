/*
 * Spring-style error body with a required integer "status" and optional "message" and
 * "reason_code" strings that default to null.
 */
package com.alleria.networking.impl.response.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpringErrorResponse(
    @Json(name = "status") val responseCode: Int,
    @Json(name = "message") val displayMessage: String?=null,
    @Json(name = "reason_code") val reasonCode: String?=null,
)
