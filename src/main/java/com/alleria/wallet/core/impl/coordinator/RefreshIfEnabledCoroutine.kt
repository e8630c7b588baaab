/*
 * Fetches account state only when refreshEnabled is true; otherwise it skips the request and
 * returns Either.success(null).
 */
package com.alleria.wallet.core.impl.coordinator

import com.alleria.networking.api.models.Either
import either.requireSuccess

internal suspend fun WalletCoordinator.refreshIfEnabled(refreshEnabled: Boolean) =
    if (refreshEnabled) {
        accountRepository.walletAccountManager.fetchState().requireSuccess()
    } else {
        Either.success(null)
    }
