/*
 * Starts initialization and clears the refresh flag when a loader is requested or a refresh is
 * pending; otherwise it does nothing.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

internal suspend fun reportLoaderState(viewModel: ConnectedAccountsViewModel, showLoader: Boolean) {
    val currentState = viewModel.currentStateHolder()
    val shouldOverrideRefresh = currentState.shouldRefresh

    if (showLoader || shouldOverrideRefresh) {
        // Gets the flag as it was read before the reset below.
        viewModel.handleAction(InitializeAction(shouldOverrideRefresh))
        viewModel.updateStateHolder(ConnectedAccountsStateUpdater(0))
    }
}
