/*
 * Request body pairing a phone number, sent as old_phone_number, with a passcode sent as
 * access_code.
 */
package com.alleria.networking.impl.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PhonePasscodeMatchRequest(
    @Json(name = "old_phone_number")
    val phoneNumber: String,
    @Json(name = "access_code")
    val passcode: String
)
