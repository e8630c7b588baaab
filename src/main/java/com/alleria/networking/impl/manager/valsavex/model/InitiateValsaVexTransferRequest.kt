/*
 * Transfer request carrying a correlation id and an amount sent under the JSON key amount.
 */
package com.alleria.networking.impl.manager.valsavex.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitiateValsaVexTransferRequest(
  @Json(name = "correlation_id")
  val correlationId: String,
  @Json(name = "amount")
  val amountInCents: Int
)
