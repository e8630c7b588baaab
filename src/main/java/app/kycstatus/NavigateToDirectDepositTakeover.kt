/*
 * Navigation action to the direct deposit takeover for a given card account.
 */
package app.kycstatus

import com.alleria.models.api.wallet.CardAccount

data class NavigateToDirectDepositTakeover(val cardAccount: CardAccount) : NavigationAction
