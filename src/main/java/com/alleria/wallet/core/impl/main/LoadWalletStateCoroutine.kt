/*
 * Runs the transaction-page load and the activity-card fetch at once in the caller's scope. It
 * returns both results as one tuple after each has finished.
 */
package com.alleria.wallet.core.impl.main

import com.alleria.networking.api.models.Either
import com.alleria.wallet.core.impl.main.model.BrazeCards
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import app.models.NTuple2

public suspend fun CoroutineScope.loadWalletState(viewModel: WalletMainViewModel): NTuple2<CardAccountWithCompletePaycardAccount, Either<Throwable, BrazeCards?>> {
	val maybeLoadedTransactionPageAsync = async { loadTransactionPage(viewModel) }
	val maybeEitherResultAsync = async { fetchEitherResult(viewModel) }

	// Awaiting the page first only orders the results, since both loads are already running.
	val loadedTransactionPage = maybeLoadedTransactionPageAsync.await()
	val eitherResult = maybeEitherResultAsync.await()
	return NTuple2(loadedTransactionPage, eitherResult)
}
