/*
 * Request body for adjusting savings by an amount in cents, with currency_code set to USD unless
 * another code is given.
 */
package com.alleria.networking.impl.manager.wallet.savings.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavingsAdjustmentRequest(
    @Json(name = "amount")
    val amountInCents: Int,
    @Json(name = "currency_code")
    val currencyCode: String = "USD"
)
