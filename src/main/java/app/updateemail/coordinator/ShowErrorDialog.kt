package app.updateemail.coordinator

import app.parcel2.AccountOption

/**
 * The isTerminating flag is kept alongside the error content to be shown.
 */
data class ShowErrorDialog(val dialogContent: AccountOption, val isTerminating: Boolean) :
  EmailNavigation
