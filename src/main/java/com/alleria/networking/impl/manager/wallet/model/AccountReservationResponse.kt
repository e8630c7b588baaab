/*
 * Holds reservation details from JSON: a Long organization_id, required first and last names, and
 * an email and phone that may be null or absent.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AccountReservationResponse(
    @Json(name = "organization_id")
    val organizationId: Long,
    @Json(name = "first_name")
    val firstName: String,
    @Json(name = "last_name")
    val lastName: String,
    @Json(name = "email")
    val email: String?,
    @Json(name = "phone")
    val phone: String?,
)
