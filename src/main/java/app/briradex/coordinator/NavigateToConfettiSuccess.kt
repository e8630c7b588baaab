/*
 * Action to open the confetti success screen, with its input, request value and event tag.
 */
package app.briradex.coordinator

import com.alleria.confettisuccess.api.ConfettiSuccessInput

data class NavigateToConfettiSuccess(
    val input: ConfettiSuccessInput,
    val advanceRequest: Int,
    val eventTag: String
) : AdvanceAction
