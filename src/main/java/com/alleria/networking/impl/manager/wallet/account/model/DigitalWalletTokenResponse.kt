/*
 * Token response model; token, cardToken and fulfillmentStatus are non-null and so required when
 * read, while state (held as cardState), deviceId and tokenReferenceId may be absent or null.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.wallet4.AccountStatus

@JsonClass(generateAdapter = true)
data class DigitalWalletTokenResponse(
  @Json(name = "token")
  val token: String,
  @Json(name = "card_token")
  val cardToken: String,
  @Json(name = "state")
  val cardState: AccountStatus?,
  @Json(name = "fulfillment_status")
  val fulfillmentStatus: String,
  @Json(name = "device_id")
  val deviceId: String?,
  @Json(name = "token_reference_id")
  val tokenReferenceId: String?
)
