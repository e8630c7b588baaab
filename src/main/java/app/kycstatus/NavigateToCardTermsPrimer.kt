/*
 * Navigation action holding the input for the card terms primer destination.
 */
package app.kycstatus

import com.alleria.wallet.onboarding.impl.signup.cardtermsprimer.CardTermsPrimerInput

internal data class NavigateToCardTermsPrimer(
    val input: CardTermsPrimerInput
) : NavigationAction
