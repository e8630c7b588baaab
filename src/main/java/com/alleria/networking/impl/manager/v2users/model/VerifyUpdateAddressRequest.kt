/*
 * Carries the same address fields and defaults as UpdateAddressCodeRequest, plus a required code
 * sent under the "code" key. It is marked for a Moshi generated adapter.
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyUpdateAddressRequest(
    @param:Json(name = "address_1")
    val addressLine1: String,
    @param:Json(name = "address_2")
    val addressLine2: String? = null,
    @param:Json(name = "city")
    val city: String,
    @param:Json(name = "state")
    val state: String,
    @param:Json(name = "zip")
    val zip: String,
    @param:Json(name = "country")
    val country: String = "US",
    @param:Json(name = "code")
    val code: String,
)
