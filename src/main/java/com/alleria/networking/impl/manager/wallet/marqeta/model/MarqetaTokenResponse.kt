/*
 * Holds one required string read from the JSON key token.
 */
package com.alleria.networking.impl.manager.wallet.marqeta.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarqetaTokenResponse(
    @Json(name = "token")
    val token: String,
)
