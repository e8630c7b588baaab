/*
 * Navigation action carrying the card account used for the direct deposit takeover.
 */
package app.cardactivation.actions

import com.alleria.models.api.wallet.CardAccount

internal data class NavigateToDirectDepositTakeover(
    val cardAccount: CardAccount
) : CardActivationNavigation
