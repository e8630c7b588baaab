/*
 * Holds the display data for a featured offer as an OfferItem.
 */
package app.offers

import theme.OfferLogoProperties

data class Featured(
    val name: String,
    val subtitle: String?,
    val description: String,
    val offerLink: String?,
    val terms: String,
    val offerLogoProperties: OfferLogoProperties,
) : OfferItem
