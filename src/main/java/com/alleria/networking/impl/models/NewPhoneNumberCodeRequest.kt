/*
 * Request body carrying an old and a new phone number plus a passcode, serialised under snake_case
 * keys with the passcode as access_code.
 */
package com.alleria.networking.impl.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewPhoneNumberCodeRequest(
    @Json(name = "old_phone_number")
    val oldPhoneNumber: String,
    @Json(name = "new_phone_number")
    val newPhoneNumber: String,
    @Json(name = "access_code")
    val passcode: String
)
