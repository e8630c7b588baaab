package app.valnodex

import app.parcel2.AccountOption

/**
 * isTerminating tells whether dismissing the dialog should also end the screen.
 */
internal data class ShowErrorDialog(val dialogContent: AccountOption, val isTerminating: Boolean) : LimitsEvent
