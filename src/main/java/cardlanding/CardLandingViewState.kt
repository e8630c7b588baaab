package cardlanding

/**
 * The card order landing as CardLandingInput builds it: an optional header text resource and the
 * rows that describe the card, in display order.
 */
data class CardLandingViewState(
    val header: Int?,
    val buttons: List<CardLandingButton>,
)
