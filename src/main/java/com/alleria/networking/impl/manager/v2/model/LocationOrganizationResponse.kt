/*
 * Response model exposing an optional organization id read from organization_id.
 */
package com.alleria.networking.impl.manager.v2.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class LocationOrganizationResponse(
  @Json(name = "organization_id") val orgId: Long?,
)
