/*
 * Carries two phone numbers and an SMS code, serialized as JSON under the snake_case keys from
 * each @Json name.
 */
package com.alleria.networking.impl.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyNewPhoneCodeRequest(
    @Json(name = "old_phone_number") val oldPhoneNumber: String,
    @Json(name = "new_phone_number") val newPhoneNumber: String,
    @Json(name = "sms_code") val smsCode: String,
)
