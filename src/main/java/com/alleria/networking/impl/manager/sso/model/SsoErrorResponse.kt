/*
 * Carries the optional "error" string from an SSO error body.
 */
package com.alleria.networking.impl.manager.sso.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class SsoErrorResponse(

    @Json(name = "error") val error: String? = null
)
