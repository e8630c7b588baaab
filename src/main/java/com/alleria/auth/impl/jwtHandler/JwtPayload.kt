/*
 * Holds the JWT subject and expiry claims, and toString prints them under their claim names.
 */
package com.alleria.auth.impl.jwtHandler

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class JwtPayload(
    val subject: String?,
    val expiry: Long?
) {
    override fun toString(): String = "JwtPayload(sub=$subject, exp=$expiry)"
}
