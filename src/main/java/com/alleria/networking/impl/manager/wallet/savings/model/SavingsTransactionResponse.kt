/*
 * Holds one savings transaction as received from the server, with every field required. The JSON
 * names in the annotations map onto the Kotlin properties, and amount is read into amountInCents.
 */
package com.alleria.networking.impl.manager.wallet.savings.model

import app.frequency.TransactionType2
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
data class SavingsTransactionResponse(
    @Json(name = "token") val token: String,
    @Json(name = "type") val type: TransactionType2,
    @Json(name = "description") val description: String,
    @Json(name = "formatted_type") val formattedType: String,
    @Json(name = "created_time") val createdTime: ZonedDateTime,
    @Json(name = "currency_code") val currencyCode: String,
    @Json(name = "amount") val amountInCents: Int,
)
