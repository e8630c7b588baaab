/*
 * Suspending block that fetches transactions through the view model's repository API and passes an
 * empty list to getOrDefault as its fallback.
 */
package com.alleria.ewa.core.impl.main

import common.getOrDefault
import kotlinx.coroutines.CoroutineScope

internal class BalanceRefreshCoroutine(
    private val viewModel: EwaMainViewModel,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        return viewModel.repository.api.getTransactions().getOrDefault(emptyList())
    }
}
