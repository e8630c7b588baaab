package app.raltarel

import app.parcel2.AccountOption

/**
 * Carries the content to show in the error dialog.
 */
data class ShowErrorDialog(val dialogContent: AccountOption) : ProfileListener
