package app.savings.coordinator

import app.parcel2.AccountOption

/**
 * Fires an error dialog; closeOnDismiss defaults to true unless the sender overrides it.
 */
data class ShowErrorDialog(
  val dialogContent: AccountOption,
  val closeOnDismiss: Boolean = true,
) : SavingsNavEvent
