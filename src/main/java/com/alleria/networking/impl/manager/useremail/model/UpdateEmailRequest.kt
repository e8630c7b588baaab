/*
 * Request body holding one email string, sent under the JSON key email.
 */
package com.alleria.networking.impl.manager.useremail.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateEmailRequest(@Json(name = "email") val email: String)
