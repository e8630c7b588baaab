/*
 * Navigation effect carrying the input for the confetti success screen.
 */
package app.valsavex.navigation

import com.alleria.confettisuccess.api.ConfettiSuccessInput

data class NavigateToConfettiSuccess(val input: ConfettiSuccessInput) : ValsaVexEffect
