/*
 * Coordinator action carrying the input for the confetti success screen.
 */
package app.tortezo

import com.alleria.confettisuccess.api.ConfettiSuccessInput

internal data class NavigateToConfettiSuccess(val input: ConfettiSuccessInput) : CoordinatorAction
