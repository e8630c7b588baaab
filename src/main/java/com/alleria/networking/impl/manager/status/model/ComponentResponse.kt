/*
 * Immutable JSON model of a component that carries only a required string id.
 */
package com.alleria.networking.impl.manager.status.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComponentResponse(val id: String)
