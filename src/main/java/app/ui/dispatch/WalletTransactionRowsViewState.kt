/*
 * Pairs an immutable list of transaction row items with a loading flag.
 */
package app.ui.dispatch

data class WalletTransactionRowsViewState(
    val transactionRowItems: kotlinx.collections.immutable.ImmutableList<*>,
    val isTransactionsLoading: Boolean
)
