/*
 * Response model whose one nullable field holds the nested push tokenize data, which itself
 * carries one nullable string; both classes are marked for Moshi adapters.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DigitalWalletProvisionResponse(
  @Json(name = "push_tokenize_request_data")
  val pushTokenizeRequestData: PushTokenizeRequestData?
) {
  @JsonClass(generateAdapter = true)
  data class PushTokenizeRequestData(
    @Json(name = "opaque_payment_card")
    val opaquePaymentCard: String?
  )
}
