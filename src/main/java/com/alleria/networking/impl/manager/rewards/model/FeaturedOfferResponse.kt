package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A featured offer from "rewards/featured_offers"; RewardsRepository maps it to FeaturedOffer.
 */
@JsonClass(generateAdapter = true)
public data class FeaturedOfferResponse(
    @Json(name = "title") public val title: String,
    @Json(name = "subtitle") public val subtitle: String?,
    @Json(name = "description") public val description: String,
    @Json(name = "terms") public val terms: String,
    @Json(name = "image_url") public val imageUrl: String,
    @Json(name = "background_image_url") public val backgroundImageUrl: String,
    @Json(name = "offer_link") public val offerLink: String?,
)
