package app.loading

import app.parcel2.AccountOption

/**
 * Event asking for an error dialog built from this content.
 */
data class ShowErrorDialog(val dialogContent: AccountOption) : ProfileEvents
