/*
 * Moshi-parsed response holding one string read from the JSON key token.
 */
package com.alleria.networking.impl.manager.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class TokenResponse(
  @param:Json(name = "token") val token: String
)
