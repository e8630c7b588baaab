package app.offers

/** What the offer details screen reports to its view model (the Handle*Click classes beside this file). */
interface OfferAction
