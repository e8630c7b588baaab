package app.statements.flow

import app.parcel2.AccountOption

/**
 * Statements-flow event asking for an error dialog built from the given AccountOption.
 */
data class ShowErrorDialog(val dialogContent: AccountOption) : StatementsEvent
