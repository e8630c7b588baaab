package app.events3

import app.parcel2.AccountOption

/**
 * Callback asking the screen to show an error dialog with this content.
 */
data class ShowErrorDialog(val dialogContent: AccountOption) : LocationCallback
