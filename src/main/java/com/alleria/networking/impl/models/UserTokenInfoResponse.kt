/*
 * Response carrying one required string under the key token.
 */
package com.alleria.networking.impl.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserTokenInfoResponse(
    @Json(name = "token")
    val token: String
)
