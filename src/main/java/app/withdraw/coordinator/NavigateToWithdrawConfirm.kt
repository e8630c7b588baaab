/*
 * Withdraw event carrying the input for the withdraw confirmation screen.
 */
package app.withdraw.coordinator

import com.alleria.wallet.withdraw.impl.confirmation.WithdrawConfirmationInput

data class NavigateToWithdrawConfirm(val withdrawConfirmInput: WithdrawConfirmationInput) : WithdrawEvent
