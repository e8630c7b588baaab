/*
 * Request body for a debit transfer, with the amount in cents; locationId defaults to null when
 * the caller leaves it out.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DebitTransferRequest(
    @Json(name = "amount")
    val amountAsCents: Int,
    @Json(name = "currency_code")
    val currencyCode: String,
    @Json(name = "location_id")
    val locationId: String? = null,
)
