/*
 * Navigation action holding the input for the card order confirmation destination.
 */
package app.kycstatus

import com.alleria.wallet.card.api.shared.confirmation.CardOrderConfirmationInput

internal data class NavigateToCardOrderConfirmation(
    val input: CardOrderConfirmationInput
) : NavigationAction
