/*
 * Moshi's generated adapter maps this address from the JSON keys address_1, address_2, city, state
 * and zip. Only address_2 may be missing or null.
 */
package com.alleria.models.api.wallet

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BankInfoAddressResponse(
    @Json(name = "address_1") val addressLine1: String,
    @Json(name = "address_2") val addressLine2: String? = null,
    @Json(name = "city") val city: String,
    @Json(name = "state") val state: String,
    @Json(name = "zip") val zip: String,
)
