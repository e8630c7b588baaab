/*
 * Request body pairing a location id with a passcode; both fields are non-null strings.
 */
package com.alleria.networking.impl.manager.location.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyPasscodeRequest(
  @Json(name = "location_id")
  val locationId: String,
  @Json(name = "passcode")
  val passcode: String
)
