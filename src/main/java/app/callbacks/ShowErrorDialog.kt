package app.callbacks

import app.parcel2.AccountOption

/**
 * Effect asking the screen to show an error dialog with the given content.
 */
data class ShowErrorDialog(val dialogContent: AccountOption) : EwaConfirmationEffect
