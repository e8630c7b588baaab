/*
 * A pair of URIs, both required non-null strings, read from standard_uri and
 * additional_documentation_uri.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KycUrisResponse(
    @Json(name = "standard_uri")
    val standardUri: String,
    @Json(name = "additional_documentation_uri")
    val additionalDocumentationUri: String,
)
