/*
 * Moshi-serialized request body sending one passcode string under the JSON key access_code.
 */
package com.alleria.networking.impl.manager.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidatePasscodeRequest(
    @param:Json(name = "access_code") val passcode: String
)
