/*
 * Carries a user token and an organization id, both required non-null strings, mapped from
 * snake_case JSON keys by Moshi.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnclaimedUserResponse(
    @Json(name = "user_token") val userToken: String,
    @Json(name = "organization_id") val organizationId: String
)
