/*
 * Transfer response read from JSON, with amount stored as amountInCents, plus a helper that turns
 * it into an EbtTransferRequestData.
 */
package com.alleria.networking.impl.manager.valsavex.model

import com.alleria.models.api.valsavex.EbtTransferRequestData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ValsaVexTransferResponse(
  @Json(name = "id") val id: String,
  @Json(name = "amount") val amountInCents: Int,
  @Json(name = "correlation_id") val correlationId: String,
  @Json(name = "payment_ref") val paymentRef: String,
  @Json(name = "status") val status: String,
  @Json(name = "state") val state: String
) {
  /**
   * Copies all six fields one-to-one by name; no field is changed or checked.
   */
  fun toTransferRequestData() = EbtTransferRequestData(
      id = id,
      amountInCents = amountInCents,
      correlationId = correlationId,
      paymentRef = paymentRef,
      status = status,
      state = state
  )
}
