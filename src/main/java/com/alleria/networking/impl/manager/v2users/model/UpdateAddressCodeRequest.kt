/*
 * Request body for an address update, with property names mapped to snake_case JSON keys.
 * address_2 defaults to null and country defaults to "US" when either is omitted.
 */
package com.alleria.networking.impl.manager.v2users.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateAddressCodeRequest(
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
)
