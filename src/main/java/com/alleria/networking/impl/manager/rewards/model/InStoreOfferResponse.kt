/*
 * Holds one in-store offer read from JSON, with its merchant and optional stacked offers as nested
 * records, and turns the discount fields into display text. Moshi maps each snake_case key in the
 * @Json annotations to a property. Because id, merchant, type and programType are non-null,
 * parsing an offer that lacks them fails. formatDiscount decides which discount field to show from
 * mapDisplay alone.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.rewards.model.IndustryType
import app.rewards.model.MapDisplay
import app.rewards.model.OfferStatus
import app.rewards.model.ProgramType
import app.statements.ui.ArgumentParser
import app.statements.ui.DoubleFormat
import app.text3.CurrencyFormat

@JsonClass(generateAdapter = true)
data class InStoreOfferResponse(
    @Json(name = "id") val id: String,
    @Json(name = "merchant") val merchant: InStoreMerchantResponse,
    @Json(name = "type") val type: OfferStatus,
    @Json(name = "map_display") val mapDisplay: MapDisplay?,
    @Json(name = "detail_show_full_price") val detailShowFullPrice: Boolean?,
    @Json(name = "expiration_date") val expirationDate: String?,
    @Json(name = "full_price") val price: Int?,
    @Json(name = "discount_price") val discountPrice: Int?,
    @Json(name = "discount_percent") val discountPercent: Double?,
    @Json(name = "discount_flat") val discountFlat: Int?,
    @Json(name = "discount_applied_to") val discountAppliedTo: String?,
    @Json(name = "terms") val terms: String?,
    @Json(name = "program_type") val programType: ProgramType,
    @Json(name = "mc_easy_savings") val mcEasySavings: Boolean?,
    @Json(name = "stacked_offers") val stackedOffers: List<StackedOfferResponse>?,
) {

    /** Formats the discount text for this offer according to its map display mode. */
    fun formatDiscount(): String? = when (mapDisplay) {
        // In fixed-price mode, discountPrice is shown through CurrencyFormat.formatCents when
        // present. Only when it is null does the ArgumentParser.valueIf branch run, with the
        // condition that price is non-null and detailShowFullPrice is exactly true, so a null flag
        // counts as false. Example: discountPrice null, price 1999 and flag true pass
        // formatCents(1999) to valueIf.
        MapDisplay.FIXED_PRICE -> discountPrice?.let { CurrencyFormat.formatCents(it) }
            ?: ArgumentParser.valueIf(
                price != null && detailShowFullPrice == true,
                price?.let { CurrencyFormat.formatCents(it) }
            )
        // In percent mode, discountPercent goes unchanged to DoubleFormat.formatPercent, and the
        // result is null when it is absent.
        MapDisplay.PERCENT -> discountPercent?.let { DoubleFormat.formatPercent(it) }
        // In per-gallon mode the text is built from discountFlat, so 15 gives "15¢/gal", and
        // valueIf is conditioned on discountFlat being non-null. A null mapDisplay, or any other
        // mode, falls to else and returns null.
        MapDisplay.PER_GALLON -> ArgumentParser.valueIf(discountFlat != null, "${discountFlat}¢/gal")
        else -> null
    }

    @JsonClass(generateAdapter = true)
    data class InStoreMerchantResponse(
        @Json(name = "id") val merchantId: String? = null,
        @Json(name = "name") val name: String,
        @Json(name = "website") val websiteUrl: String?,
        @Json(name = "description") val description: String? = null,
        @Json(name = "logo") val logoUrl: String?,
        @Json(name = "category") val category: String?,
        @Json(name = "phone") val phone: String?,
        @Json(name = "location") val location: RewardsLocationResponse,
        @Json(name = "operating_hours") val operatingHours: RewardsOperatingHoursResponse?,
        @Json(name = "industry") val industryType: IndustryType?,
    )

    @JsonClass(generateAdapter = true)
    data class StackedOfferResponse(
        @Json(name = "mc_easy_savings") val mcEasySavings: Boolean,
        @Json(name = "discount_percent") val discountPercent: Double,
        @Json(name = "terms") val terms: String?,
    )
}
