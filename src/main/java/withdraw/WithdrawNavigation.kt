package withdraw

import app.withdraw.coordinator.WithdrawEvent

/** End the withdraw flow. */
data object Finish : WithdrawEvent

/** End the withdraw flow and go back to the home screen. */
data object GoHome : WithdrawEvent

/** Link a new bank account (the bank-linking flow). */
data object NavigateToAddBank : WithdrawEvent

/** Show the transfer speed choice. */
data object NavigateToMoveSpeed : WithdrawEvent

/** Add a debit card to withdraw to (the debit-card entry flow). */
data object NavigateToWalletCard : WithdrawEvent

/** Go one screen back in the flow. */
data object NavigateBack : WithdrawEvent

