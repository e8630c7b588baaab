/*
 * Coordinator action carrying a CardAccount plus the orgHasAutoEmail flag.
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.models.api.wallet.CardAccount

internal data class NavigateToDirectDeposit(
    val cardAccount: CardAccount,
    val orgHasAutoEmail: Boolean,
) : WalletCoordinatorAction
