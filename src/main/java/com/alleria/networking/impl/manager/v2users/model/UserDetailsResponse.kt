/*
 * Response body with six required String fields mapped from snake_case JSON keys, where the JSON
 * key "id" fills userId. The adapter rejects a missing or null value for any of them.
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserDetailsResponse(
    @param:Json(name = "name")
    val name: String,
    @param:Json(name = "first_name")
    val firstName: String,
    @param:Json(name = "last_name")
    val lastName: String,
    @param:Json(name = "id")
    val userId: String,
    @param:Json(name = "email")
    val email: String,
    @param:Json(name = "phone_number")
    val phoneNumber: String,
)
