package app.auth5

import app.parcel2.AccountOption

/**
 * When isTerminating is true, dismissing the dialog is meant to end the flow.
 */
data class ShowErrorDialog(val dialogContent: AccountOption, val isTerminating: Boolean) :
    AuthAction
