/*
 * Coordinator action carrying a card account and a forAutoContributionDeepLink flag.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.models.api.wallet.CardAccount

internal data class NavigateToSavings(
    val cardAccount: CardAccount,
    val forAutoContributionDeepLink: Boolean,
) : WalletCoordinatorAction
