/*
 * Starts the merchant geocoding and the adjustments load together in the given scope and returns
 * both results as an NTuple2, location first.
 */
package com.alleria.transactiondetails.impl.details

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

import app.models.NTuple2

internal suspend fun loadTransactionDetailsConcurrently(
    coroutineScope: CoroutineScope,
    state: WalletTransactionDetailsStateHolder,
    viewModel: WalletTransactionDetailsViewModel,
    moduleStateHolder: WalletTransactionDetailsStateHolder
) = with(coroutineScope) {
    val merchantLatLngCall = async { resolveMerchantLatLng(state, viewModel) }
    val merchantInfoCall = async { loadMerchantInfo(moduleStateHolder, viewModel) }
    // Both asyncs start before the first await, so the two loads overlap instead of running one
    // after the other.
    val merchantLatLng = merchantLatLngCall.await()
    val merchantInfo = merchantInfoCall.await()

    NTuple2(merchantLatLng, merchantInfo)
}
