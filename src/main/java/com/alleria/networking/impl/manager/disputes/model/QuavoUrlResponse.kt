/*
 * Carries a required URL string read from the JSON "url" field.
 */
package com.alleria.networking.impl.manager.disputes.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class QuavoUrlResponse(
    @Json(name = "url")
    val url: String,
)
