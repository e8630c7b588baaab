/*
 * Runs refreshState beside refreshIfEnabled in one coroutineScope; with refreshEnabled false the
 * second slot holds Either.success(null), and a thrown failure cancels both.
 */
package com.alleria.wallet.core.impl.coordinator

import app.models.NTuple2
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// Runs both requests concurrently and pairs their results.
internal suspend fun WalletCoordinator.parallelRefresh(refreshEnabled: Boolean) =
    coroutineScope {
        val refreshDeferred = async { refreshState() }
        val accountFetchDeferred = async { refreshIfEnabled(refreshEnabled) }

        NTuple2(refreshDeferred.await(), accountFetchDeferred.await())
    }
