package app.addressentry

import app.parcel2.AccountOption

/**
 * Event asking for an error dialog built from the given content.
 */
data class ShowErrorDialog(val dialogContent: AccountOption) : AddressFlowEvent
