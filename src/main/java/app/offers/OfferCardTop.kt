/*
 * Pairs required offer details with an optional subtitle label provider.
 */
package app.offers

import app.parcel2.LabelProvider

data class OfferCardTop(
    val details: OfferDetails,
    val subtitle: LabelProvider?
)
