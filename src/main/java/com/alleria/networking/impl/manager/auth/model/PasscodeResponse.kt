/*
 * Single nullable string read from has_access_code; the nullable type lets the key be absent.
 */
package com.alleria.networking.impl.manager.auth.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasscodeResponse(
    @param:Json(name = "has_access_code") val hasPasscodeString: String?,
)
