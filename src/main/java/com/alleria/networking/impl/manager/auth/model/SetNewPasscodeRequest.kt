/*
 * Moshi-serialized request body sending a new passcode under the JSON key new_access_code.
 */
package com.alleria.networking.impl.manager.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SetNewPasscodeRequest(
    @param:Json(name = "new_access_code") val newPasscode: String
)
