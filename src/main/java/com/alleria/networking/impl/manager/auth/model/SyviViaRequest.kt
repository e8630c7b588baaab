/*
 * Request body pairing newPasscode and mfaToken, sent as new_access_code and reset_code
 * respectively.
 */
package com.alleria.networking.impl.manager.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SyviViaRequest(
    @param:Json(name = "new_access_code") val newPasscode: String,
    @param:Json(name = "reset_code") val mfaToken: String,
)
