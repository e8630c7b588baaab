package com.alleria.wallet.core.impl.coordinator

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.models.NTuple2

// Both loads start before either is awaited; results are paired in launch order.
suspend fun CoroutineScope.ParallelLoadCoordinator(this_bookmark: WalletCoordinator, payRepository: String): NTuple2<Any?, Any?> {
    val limitDeferred = async { CardAccountLimitLoader(this_bookmark) }
    val lookupDeferred = async { DataFetcher(this_bookmark, payRepository) }
    // Awaiting the limit first only orders the results; both loads are already running.
    return NTuple2(limitDeferred.await(), lookupDeferred.await())
}
