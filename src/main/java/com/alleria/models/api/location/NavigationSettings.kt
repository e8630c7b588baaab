/*
 * Holds one navigation setting, identified only by a required string id.
 */
package com.alleria.models.api.location

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigationSettings(
    val id: String
)
