package app.offers

/**
 * What an offer card shows: its top section, whether the badge is visible and its bottom section
 * (RewardsDetailsViewModel.buildOfferActions builds it).
 */
data class OfferCardValues(
    val top: OfferCardTop,
    val isBadgeVisible: Boolean,
    val bottom: OfferCardBottom,
)
