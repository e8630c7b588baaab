/*
 * Holds an online offer and its merchant as decoded from JSON, with @Json naming each snake_case
 * key and generateAdapter asking Moshi to generate an adapter per class. terms defaults to an
 * empty string when its key is absent.
 */
package com.alleria.networking.impl.manager.rewards.model

import app.rewards.model.ProgramType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents an online offer.
 */
@JsonClass(generateAdapter = true)
public data class OnlineOfferResponse(
    @Json(name = "id") public val id: String,
    @Json(name = "merchant") public val merchant: OnlineMerchantResponse,
    @Json(name = "expiration_date") public val expirationDate: String?,
    @Json(name = "type") public val offerType: String,
    @Json(name = "discount_percent") public val discountPercent: Double?,
    @Json(name = "discount_flat") public val discountFlat: Int?,
    @Json(name = "name") public val name: String,
    @Json(name = "terms") public val terms: String = "",
    @Json(name = "program_type") public val programType: ProgramType,
) {
  /**
   * Nested merchant model: only name is required, while id, website, description, logo and
   * category may be null.
   */
  @JsonClass(generateAdapter = true)
  public data class OnlineMerchantResponse(
      @Json(name = "id") public val merchantId: String?,
      @Json(name = "name") public val name: String,
      @Json(name = "website") public val websiteUrl: String?,
      @Json(name = "description") public val description: String?,
      @Json(name = "logo") public val logoUrl: String?,
      @Json(name = "category") public val category: String?,
  )
}
