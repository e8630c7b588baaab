package com.alleria.networking.impl.manager.rewards.model

import app.rewards.model.OfferStatus
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * An exclusive offer from "rewards/offers/v2/exclusive"; RewardsRepository maps it to ExclusiveOffer.
 */
@JsonClass(generateAdapter = true)
public data class ExclusiveOfferResponse(
    @Json(name = "terms") public val terms: String?,
    @Json(name = "logo_url") public val logoUrl: String?,
    @Json(name = "name") public val name: String,
    @Json(name = "discount_percent") public val discountPercent: Double,
    @Json(name = "background_image_url") public val backgroundImageUrl: String?,
    @Json(name = "description") public val description: String,
    @Json(name = "type") public val type: OfferStatus,
)
