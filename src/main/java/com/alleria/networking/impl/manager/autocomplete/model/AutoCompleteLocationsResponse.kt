/*
 * Moshi-parsed response listing location strings; a missing location key yields an empty list.
 */
package com.alleria.networking.impl.manager.autocomplete.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AutoCompleteLocationsResponse(
  @param:Json(name = "location") val location: List<String> = emptyList()
)
