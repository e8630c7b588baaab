/*
 * Moshi-serialized request body carrying a single string, written under the JSON key input.
 */
package com.alleria.networking.impl.manager.autocomplete.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class AutoCompleteRequest(
  @param:Json(name = "input") val input: String,
)
