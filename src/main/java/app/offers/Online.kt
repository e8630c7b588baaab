/*
 * Online offer item; name, card values and logo properties are required, and the other text fields
 * can be null.
 */
package app.offers

import theme.OfferLogoProperties

data class Online(
    val name: String,
    val category: String?,
    val description: String?,
    val offerTerms: String?,
    val websiteUrl: String?,
    val offerCardValues: OfferCardValues,
    val offerLogoProperties: OfferLogoProperties,
) : OfferItem
