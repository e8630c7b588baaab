package com.alleria.account.core.impl.main

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import app.models.NTuple2

/** Two independent fetches, issued in parallel rather than awaited one at a time. */
suspend fun AccountMainViewModel.loadParallel(): NTuple2<Boolean, Boolean> {
    // coroutineScope waits for both children; if one fails the other is cancelled and the failure
    // is rethrown here.
    return coroutineScope {
        val first = async { this@loadParallel.loadFirst() }
        val second = async { this@loadParallel.loadSecond() }
        // Both fetches are already running, so total time is about the slower one, not the sum.
        val firstResult = first.await()
        val secondResult = second.await()
        NTuple2(firstResult, secondResult)
    }
}
