/*
 * Runs LoadPayoutLimits, built from the coordinator's account state provider, inside that
 * provider's messages coroutine context. The result is returned untyped as Any?.
 */
package com.alleria.wallet.core.impl.coordinator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import app.wallet.payout.LoadPayoutLimits

class RefreshStateCoroutine2(
    val coordinator: WalletCoordinator
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val context = coordinator.accountStateProvider.messages
        return withContext(
            context,
            LoadPayoutLimits(coordinator.accountStateProvider)
        )
    }
}
