/*
 * Both children share one coroutineScope, so a failure thrown by either cancels the other and
 * reaches the caller.
 */
package com.alleria.wallet.core.impl.coordinator

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

// Runs both requests concurrently and pairs their results.
internal suspend fun WalletCoordinator.parallelLoadAndFecth() =
    coroutineScope {
        val loadAccountDeferred = async { loadAccount() }
        val fetchStatusDeferred = async { fetchStatus() }

        // The second value is always a Success, as fetchStatus guarantees.
        Pair(loadAccountDeferred.await(), fetchStatusDeferred.await())
    }
