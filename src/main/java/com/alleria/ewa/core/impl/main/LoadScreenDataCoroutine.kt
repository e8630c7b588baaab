/*
 * Loads all data for the main screen. It starts four suspending blocks as async children of the
 * given scope and waits for all of them. The results are returned as a tuple of transactions,
 * qualifications, payout limits and balance.
 */
package com.alleria.ewa.core.impl.main

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import shared.append
import tuples.Tuple2

internal class LoadScreenDataCoroutine(
    private val viewModel: EwaMainViewModel,
    private val args: EwaMainArgs,
    private val qualificationsRequestId: String,
    private val payoutLimitsRequestId: String,
    private val balanceRequestId: String,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        // The four requests run in parallel; their results are combined in a fixed order.
        val transactions = scope.async(block = BalanceRefreshCoroutine(viewModel))
        val qualifications = scope.async(block = QualificationsCoroutine(args, viewModel, qualificationsRequestId))
        val payoutLimits = scope.async(block = LoadTransactionsCoroutine(viewModel, payoutLimitsRequestId))
        val balance = scope.async(block = LoadHistoryCoroutine(viewModel, balanceRequestId))
        // Every job is started before the first await. The awaits then run in a fixed order, so
        // the results keep the same order whichever request finishes first.
        val firstResults = Tuple2(transactions.await(), qualifications.await())
        val combined = firstResults.append(payoutLimits.await())
        return combined.append(balance.await())
    }
}
