package app.offers

import app.parcel2.AccountOption

/**
 * Error dialog content to show before the screen closes.
 */
data class ShowErrorDialogAndClose(val dialogContent: AccountOption) : OfferOutput
