package com.alleria.wallet.core.impl.main

import com.alleria.androidextensions.api.util.DialogContent
import android.os.Parcelable
import kotlinx.collections.immutable.toImmutableList
import app.logging.logError
import app.logging.Logger
import com.alleria.networking.api.models.Failure
import app.models.ResultFactory
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.ui.dispatch.WalletTransactionRowsViewState
import app.wallet2.TransactionCellsResult

// Coroutine for fetching and updating transaction list
internal class WalletMainStateUpdateCoroutine (private val viewModel: WalletMainViewModel, private val action: FetchTransactionsAction, private val stateHolder: WalletMainStateHolder) {

    suspend operator fun invoke () {
        viewModel.updateState { copy(transactionsLoading = true) }

        val currentState = viewModel.viewState.value
        val rowItems = currentState.transactionRowsViewState.transactionRowItems
        viewModel._viewState.emit(
            currentState.copy(
                transactionRowsViewState = WalletTransactionRowsViewState(
                    rowItems,
                    true
                )
            )
        )
        // A fresh fetch always restarts at page 0, and only load-more reuses the stored page.
        val page = if (action.isLoadingMore) stateHolder.transactionPage else 0

        try {
            // The offset is page times 20, so page 2 starts at item 40.
            val result = viewModel.dependencies.fetchTransactions(page * 20, page)

            when (result) {
                is Success -> {
                    // The cast throws if the value is another type, and the catch below handles
                    // that.
                    with(result.value as TransactionCellsResult) {

                        // If this is the first page, set the new data
                        if (page == 0) {
                            // If there has been a change in the transaction list, update the view state
                            if (!stateHolder.transactionRowItems.take(10)
                                    .equals(transactionRowItems.take(10))
                            ) {
                                // Only the first 10 rows are compared, so changes further down a
                                // first page leave the view state unchanged.
                                updateViewState(
                                    viewModel,
                                    currentTransactionPage,
                                    transactionRowItems,
                                    noMoreResults
                                )
                            } else {
                                // Send empty update to just stop any spinners
                                updateViewState(viewModel, null, null, null)
                            }
                        } else {
                            // If we are loading an additional page add the new items to the existing results at the bottom of the list
                            // Remove any duplicate items
                            val deduped = (stateHolder.transactionRowItems + transactionRowItems).distinct()
                            // New items go after existing ones, and distinct() keeps the first
                            // occurrence, so the existing copy of a duplicate stays in place.
                            updateViewState(viewModel, currentTransactionPage, deduped, noMoreResults)
                        }
                    }
                }
                is Failure -> {
                    Logger.ErrorLogger.logError(result.error)
                    // Send empty update to just stop any spinners
                    updateViewState(viewModel, null, null, null)
                }

            }
        } catch (e: Exception) {
            // Code 905 marks an unexpected exception, as opposed to a Failure result.
            val errorInfo =  UnknownError(e, 905, DialogContent.Error(
                responseCode = 905
            ))
            Logger.ErrorLogger.d(e,)
            // Send empty update to just stop any spinners
            updateViewState(viewModel, null, null, null)
            // The failure result is built but not returned, since invoke returns Unit.
            ResultFactory.failure(errorInfo)
        }
    }

    companion object {
        /**
         * Null arguments make an empty update that only stops the loading spinners.
         */
        private suspend fun updateViewState(viewModel: WalletMainViewModel, currentTransactionPage: Int?, transactionList: List<Parcelable>?, noMoreResults: Boolean?) {
            // Every update ends the load, so the stored flag no longer blocks the next fetch.
            viewModel.updateState {
                copy(
                    transactionsLoading = false,
                    transactionPage = currentTransactionPage ?: transactionPage,
                    transactionRowItems = transactionList ?: transactionRowItems,
                    noMoreTransactionsAvailable = noMoreResults ?: noMoreTransactionsAvailable,
                )
            }
            // The rows shown follow the stored ones; an empty update keeps them and only stops the
            // loading spinner.
            viewModel.updateViewState {
                copy(
                    transactionRowsViewState = WalletTransactionRowsViewState(
                        (transactionList ?: transactionRowsViewState.transactionRowItems).toImmutableList(),
                        false,
                    )
                )
            }
        }
    }
}
