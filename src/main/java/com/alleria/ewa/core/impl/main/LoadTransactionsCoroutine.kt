/*
 * Suspending block that fetches payout limits for one request id from the view model's repository.
 */
package com.alleria.ewa.core.impl.main

import kotlinx.coroutines.CoroutineScope

internal class LoadTransactionsCoroutine(
    private val viewModel: EwaMainViewModel,
    private val requestId: String,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return viewModel.repository.getPayoutLimits(requestId)
    }
}
