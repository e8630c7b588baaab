/*
 * Withdraw event carrying the input needed to show the confetti success screen.
 */
package app.withdraw.coordinator

import com.alleria.confettisuccess.api.ConfettiSuccessInput

data class NavigateToConfettiSuccess(val input: ConfettiSuccessInput) : WithdrawEvent
