/*
 * Models the "meta" block of a response: an optional numeric code plus optional error title, error
 * detail and phone digits, each defaulting to null.
 */
package com.alleria.networking.impl.response.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MetadataResponse(
    @Json(name = "code") val responseCode: Int? = null,
    @Json(name = "errorTitle") val errorTitle: String? = null,
    @Json(name = "errorDetail") val errorDetail: String? = null,
    @Json(name = "phoneLastFour") val phoneLastFour: String? = null,
) {
    /**
     * Falls back to 500 when "code" is absent or null. For example, {} gives statusCode 500.
     */
    val statusCode: Int = responseCode ?: 500
}
