/*
 * Holds an integer fee read from a JSON object's "fee" key.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TransferFeeResponse(
    @Json(name = "fee") val fee: Int,
)
