/*
 * Holds a currency conversion result, and every field is nullable, so any key may be absent or
 * null.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CurrencyConversionResponse(
    @Json(name = "conversion_rate")
    val conversionRate: Double?,
    @Json(name = "original_amount")
    val originalAmount: Int?,
    @Json(name = "currency_code")
    val currencyCode: String?,
)
