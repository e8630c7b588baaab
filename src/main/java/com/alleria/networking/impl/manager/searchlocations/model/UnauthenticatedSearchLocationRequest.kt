/*
 * Models a location search request body with required name and near strings and an optional
 * organization_id.
 */
package com.alleria.networking.impl.manager.searchlocations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnauthenticatedSearchLocationRequest(
    @Json(name = "name") val name: String,
    @Json(name = "near") val near: String,
    @Json(name = "organization_id") val organizationId: Long?
)
