/*
 * Request body carrying a phone number, sent under the JSON key phone.
 */
package com.alleria.networking.impl.manager.v2.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetLogInCodeRequest(@Json(name = "phone") val phoneNumber: String)
