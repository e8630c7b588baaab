package app.flow

import app.parcel2.AccountOption

/**
 * Listener result asking for an error dialog built from this account option.
 */
data class ShowErrorDialog(val dialogContent: AccountOption) : FlowListener
