/*
 * Two required strings, user_id and verified; the verification status arrives as a string, not a
 * boolean.
 */
package com.alleria.networking.impl.manager.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmailVerifiedResponse(
    @param:Json(name = "user_id") val userId: String,
    @param:Json(name = "verified") val isVerified: String,
)
