/*
 * Session token response holding the token string and its expiration, parsed into a ZonedDateTime
 * from expiration_date.
 */
package com.alleria.networking.impl.manager.valsavex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class ValsaVexSessionTokenResponse(
  @Json(name = "token") val token: String,
  @Json(name = "expiration_date") val expirationDate: ZonedDateTime
)
