/*
 * Request body holding one card number, sent as a JSON object under card_number.
 */
package com.alleria.networking.impl.manager.valsavex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddEbtCardRequest internal constructor(
    @Json(name = "card_number") val cardNumber: String,
)
