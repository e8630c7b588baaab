package com.alleria.account.connectedaccounts.impl.connectedaccounts

import app.models.NTuple2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * Starts all three loads at once so they run concurrently; the result nests the first two in an
 * NTuple2, then pairs that with the connection sync result.
 */
internal suspend fun CoroutineScope.connectedAccountsLoadJob(viewModel: ConnectedAccountsViewModel): Any {
    val job = async { loadConnectedAccounts(viewModel) }
    val walletAccountsJob = async { loadWalletAccounts(viewModel) }
    val connectionsJob = async { syncConnectedAccounts(viewModel) }

    // The first two results are paired before the third one is awaited
    return NTuple2(job.await(), walletAccountsJob.await()) to connectionsJob.await()
}
