package app.ui.dispatch

/**
 * Pairs the transaction rows with their loading flag.
 */
data class WalletTransactionRowsViewState(
    val transactionRowItems: ao.b_2<*>,
    val isTransactionsLoading: Boolean
)
