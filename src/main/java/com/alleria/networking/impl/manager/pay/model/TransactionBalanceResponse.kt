/*
 * Holds a balance reply with two required whole-number amounts read from snake_case JSON keys.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransactionBalanceResponse(
    @Json(name = "amount_owed")
    val amountOwed: Int,
    @Json(name = "amount_due")
    val amountDue: Int
)
