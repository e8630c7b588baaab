package app.garrevo.pad

/**
 * Event whose required amount arrives already as display text, not a number.
 */
data class ShowInsufficientFundsDialog(
    val amountRequiredToTransfer: String
) : SavingsEvent
