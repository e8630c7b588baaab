package app.briradex.coordinator

import app.parcel2.AccountOption

/**
 * Content for an error dialog that ends the flow.
 */
data class ShowTerminatingErrorDialog(val dialogContent: AccountOption) : AdvanceAction
