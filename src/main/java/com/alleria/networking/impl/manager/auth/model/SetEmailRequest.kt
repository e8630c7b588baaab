/*
 * Request body holding one required string under the JSON key email.
 */
package com.alleria.networking.impl.manager.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetEmailRequest(
    @param:Json(name = "email") val email: String,
)
