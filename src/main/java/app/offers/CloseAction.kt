package app.offers

/** The screen's close button: the screen reports CloseClicked. */
data object CloseAction : OfferAction
