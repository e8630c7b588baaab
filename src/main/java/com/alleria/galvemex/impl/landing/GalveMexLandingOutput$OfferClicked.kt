package com.alleria.galvemex.impl.landing

import com.alleria.models.api.galvemex.GalveMexOffer
import kotlinx.parcelize.Parcelize

/**
 * Data class: two outputs are equal when their offers are equal; unlike the objects, it carries a
 * value.
 */
@Parcelize
data class `GalveMexLandingOutput$OfferClicked`(val offer: GalveMexOffer) :
    GalveMexLandingOutput {
    override fun toString(): String = "OfferClicked(offer=$offer)"
}
