package app.offers

/** Loads the offer's details again. */
data object RetryAction : OfferAction
