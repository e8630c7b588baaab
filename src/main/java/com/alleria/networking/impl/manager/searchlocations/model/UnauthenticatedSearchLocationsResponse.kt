/*
 * Holds the list of locations parsed from a search response; a missing "locations" key yields an
 * empty list.
 */
package com.alleria.networking.impl.manager.searchlocations.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class UnauthenticatedSearchLocationsResponse(
    @Json(name = "locations")
    val locations: List<UnauthenticatedSearchLocationResponse> = listOf()
)
