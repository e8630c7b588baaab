/*
 * Holds the request id and link token from a link-token response; both are required non-null
 * strings.
 */
package com.alleria.networking.impl.manager.plaid.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PlaidLinkTokenResponse(
  @Json(name = "request_id")
  public val requestId: String,
  @Json(name = "link_token")
  public val linkToken: String
)
