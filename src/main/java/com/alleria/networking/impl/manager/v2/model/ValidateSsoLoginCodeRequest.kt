/*
 * Request body holding a single-sign-on login code under the key code.
 */
package com.alleria.networking.impl.manager.v2.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValidateSsoLoginCodeRequest(@Json(name = "code") val code: String)
