/*
 * Holds the rendered values for the grouped deposits screen, produced by the view model's
 * toViewState.
 */
package app.core.dispatch

import app.dialog.state.ViewState

data class GroupedDepositTransactionsListViewState(
    val isLoading: Boolean,
    val totalAmount: String,
    val amountOfDeposits: Int,
    val timeString: String,
    val deposits: List<GroupedDepositItem>,
    val showUberButton: Boolean
) : ViewState
