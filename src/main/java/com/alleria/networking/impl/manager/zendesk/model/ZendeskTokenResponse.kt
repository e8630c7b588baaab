/*
 * Holds the messaging token read from the JSON key "messaging_token" as a non-null String.
 */
package com.alleria.networking.impl.manager.zendesk.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ZendeskTokenResponse(
    @Json(name = "messaging_token")
    val token: String,
)
