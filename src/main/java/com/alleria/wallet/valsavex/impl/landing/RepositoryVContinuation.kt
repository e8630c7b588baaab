package com.alleria.wallet.valsavex.impl.landing

import common.nTuple
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.models.NTuple2

/**
 * Runs three fetch operations concurrently in this scope and combines their results once all three have completed.
 *
 * **Three fetch operations:**
 *
 * - **Card Account**
 * - **Last Transfer**
 * - **Last Balance Check**
 *
 * The results are awaited and combined in that order.
 */
suspend fun CoroutineScope.repositoryVContinuation(
    action: GalriViaAction,
    viewModel: LandingViewModel,
) = run {
    // All three fetches start before any await, so they run concurrently and total time is the
    // slowest fetch rather than the sum.
    val cardAccount = async { viewModel.fetchCardAccount(action) }
    val lastTransfer = async { viewModel.fetchLastTransfer() }
    val lastBalanceCheck = async { viewModel.fetchLastBalanceCheck() }
    // Awaiting in order still throws the first failure met, and because async children share this
    // scope, one failure cancels the other fetches.
    nTuple(NTuple2(cardAccount.await(), lastTransfer.await()), lastBalanceCheck.await())
}
