/*
 * Parcelable pairing of an offer type with its URL, passable between Android components.
 */
package com.alleria.models.api.galvemex

import android.os.Parcelable
import benefits.BenefitsOfferType
import kotlinx.parcelize.Parcelize

@Parcelize
data class GalveMexOffer(
    val galveMexOfferType: BenefitsOfferType,
    val url: String,
) : Parcelable
