/*
 * Request body whose properties map to snake_case JSON keys. targetWalletIds may be null, and
 * limitType falls back to "Amount" when omitted.
 */
package com.alleria.networking.impl.manager.wallet.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ControlsRequest(
    @Json(name = "target_wallet_ids")
    val targetWalletIds: List<Long>?,
    @Json(name = "control_type")
    val controlType: String,
    @Json(name = "limit_type")
    val limitType: String = "Amount",
    @Json(name = "value")
    val value: String,
)
