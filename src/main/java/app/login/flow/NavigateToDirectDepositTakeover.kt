/*
 * Navigation event carrying the card account for the direct deposit takeover.
 */
package app.login.flow

import com.alleria.models.api.wallet.CardAccount

data class NavigateToDirectDepositTakeover(
    val cardAccount: CardAccount,
) : NavigationEvent
