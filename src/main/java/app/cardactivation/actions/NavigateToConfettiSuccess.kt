/*
 * Navigation action carrying the ConfettiSuccessInput for the success screen.
 */
package app.cardactivation.actions

import com.alleria.confettisuccess.api.ConfettiSuccessInput

internal data class NavigateToConfettiSuccess(
    val input: ConfettiSuccessInput
) : CardActivationNavigation
