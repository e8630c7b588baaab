/*
 * Suspending block that requests the transaction balance for one request id through the repository
 * API.
 */
package com.alleria.ewa.core.impl.main

import kotlinx.coroutines.CoroutineScope

internal class LoadHistoryCoroutine(
    private val viewModel: EwaMainViewModel,
    private val requestId: String,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return viewModel.repository.api.getTransactionBalance(requestId)
    }
}
