/*
 * Holds the transaction list screen's loading flag, items and back-button visibility.
 */
package app.flow

import app.dialog.state.ViewState

data class EwaTransactionsListViewState(
    val isLoading: Boolean,
    val transactionItems: List<Any>,
    val showBack: Boolean
) : ViewState
