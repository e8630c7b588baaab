package app.withdraw.coordinator

import app.parcel2.AccountOption

/**
 * Event showing an error dialog; its content is carried as an AccountOption.
 */
data class ShowTerminatingErrorDialog(val dialogContent: AccountOption) : WithdrawEvent
