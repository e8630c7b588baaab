/*
 * Request body that sends latitude and longitude as strings under keys with the same names.
 */
package com.alleria.networking.impl.manager.mastercard.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AtmSearchRequest(
  @Json(name = "latitude") val latitude: String,
  @Json(name = "longitude") val longitude: String,
)
