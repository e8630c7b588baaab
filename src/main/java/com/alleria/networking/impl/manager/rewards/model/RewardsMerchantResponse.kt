/*
 * Describes one rewards merchant decoded from JSON, where @Json maps keys such as website and logo
 * onto websiteUrl and logoUrl. generateAdapter has Moshi produce the adapters in the sibling
 * files, and those adapters require every merchant field, including the offers list.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Rewards Merchant Response Data Class
 */
@JsonClass(generateAdapter = true)
public data class RewardsMerchantResponse(
    @Json(name = "id")
    val id: String,
    @Json(name = "name")
    val name: String,
    @Json(name = "description")
    val description: String,
    @Json(name = "website")
    val websiteUrl: String,
    @Json(name = "logo")
    val logoUrl: String,
    @Json(name = "category")
    val category: String,
    @Json(name = "source")
    val source: String,
    @Json(name = "offers")
    val offers: List<RewardsOfferResponse>
) {
    /**
     * One offer of a merchant. Only expirationDate, discountPercent, discountFlat and terms have
     * defaults, so only those keys may be absent; id, type and name must always appear.
     */
    @JsonClass(generateAdapter = true)
    public data class RewardsOfferResponse(
        @Json(name = "id")
        val id: String,
        @Json(name = "expiration_date")
        val expirationDate: String? = null,
        @Json(name = "type")
        val offerType: String,
        @Json(name = "discount_percent")
        val discountPercent: Double? = null,
        @Json(name = "discount_flat")
        val discountFlat: Int? = null,
        @Json(name = "name")
        val name: String,
        @Json(name = "terms")
        val terms: String = "",
    )
}
