/*
 * A message with a required header and body and an optional contact phone and email, each mapped
 * to its JSON key.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusMessageResponse(
    @Json(name = "header")
    val header: String,
    @Json(name = "body")
    val body: String,
    @Json(name = "contact_phone")
    val contactPhoneNumber: String?,
    @Json(name = "contact_email")
    val contactEmail: String?,
)
