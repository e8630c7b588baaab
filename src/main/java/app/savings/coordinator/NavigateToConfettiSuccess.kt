/*
 * Navigation event whose input goes unchanged to the confetti success screen.
 */
package app.savings.coordinator

import com.alleria.confettisuccess.api.ConfettiSuccessInput

internal data class NavigateToConfettiSuccess(
    val input: ConfettiSuccessInput,
) : SavingsNavEvent
