/*
 * Pairs a BenefitsOfferType from the JSON "type" field with a URL string from "url"; both are
 * required.
 */
package com.alleria.networking.impl.manager.galvemex.model

import benefits.BenefitsOfferType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GalveMexOfferItemResponse(
    @Json(name = "type")
    val galveMexOfferType: BenefitsOfferType,
    @Json(name = "url")
    val url: String,
)
