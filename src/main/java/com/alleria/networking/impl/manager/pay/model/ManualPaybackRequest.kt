/*
 * Request body naming a user and a transaction. Both are required strings.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ManualPaybackRequest(
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "transaction_id")
    val transactionId: String,
)
