/*
 * Request body for an ACH transfer: an amount in cents and a currency code, plus an optional
 * funding source id.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AchTransferRequest(
    @Json(name = "amount") val amountAsCents: Int,
    @Json(name = "currency_code") val currencyCode: String,
    @Json(name = "ach_funding_source_id") val achFundingSourceId: Long? = null,
)
