/*
 * Carries the user and location ids for location removal, with block defaulting to false.
 */
package com.alleria.networking.impl.manager.proto.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RemoveLocationRequest(
  @Json(name = "user_id") val userId: String,
  @Json(name = "location_id") val locationId: String,
  @Json(name = "block") val block: Boolean = false
)
