/*
 * Holds the display data for an exclusive offer as one of the OfferItem types.
 */
package app.offers

import theme.OfferLogoProperties

data class Exclusive(
    val name: String,
    val description: String,
    val offerTerms: String?,
    val locationChipLabelRes: Int,
    val offerCardValues: OfferCardValues,
    val offerLogoProperties: OfferLogoProperties,
) : OfferItem
