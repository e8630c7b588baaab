/*
 * Maps each screen action to one view-model step: emitting a one-off effect, updating state, or
 * calling a view-model handler. An instance is built for one action and run once through invoke.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

import app.plaid.models.PlaidLinkMode

internal class ConnectedAccountsEventHandler(
    private val action: ConnectedAccountsAction,
    private val viewModel: ConnectedAccountsViewModel,
) {

    suspend operator fun invoke() {
        // The when is exhaustive over the action types. A new action type must be given a branch
        // here.
        when (action) {
            is WalletAccountClicked -> viewModel.handleWalletAccountClicked(action)
            is AddBankAccountClicked -> viewModel.emitEffect(OpenPlaidLink(null, null))
            is AddDebitCardClicked -> viewModel.emitEffect(OpenAddDebitCard)
            is RefreshClicked -> viewModel.refresh()
            is CloseButtonClicked -> viewModel.emitEffect(SendOutput(ConnectedAccountsOutput.CloseClicked))
            is PlaidConnectionClicked -> {
                val connection = action.connection
                // Reconnect is checked first, so a connection that needs both reconnect and
                // deposit verification opens in RECONNECT mode.
                val mode = when {
                    connection.needsReconnect -> PlaidLinkMode.RECONNECT
                    connection.needsDepositVerification -> PlaidLinkMode.VERIFY_DEPOSIT
                    else -> null
                }
                // A connection that needs neither step does nothing when clicked.
                if (mode != null) {
                    viewModel.emitEffect(OpenPlaidLink(mode, connection))
                }
            }
            is DisconnectBankAccountClicked -> {
                // Loading is set before the output is sent, so the screen shows as busy while the
                // disconnect is handled outside this screen.
                viewModel.updateState { it.copy(isLoading = true) }
                viewModel.emitEffect(
                    SendOutput(
                        ConnectedAccountsOutput.DisconnectWalletBankAccountClicked(
                            action.bankAccountId,
                            action.bankAccountName,
                        ),
                    ),
                )
            }
            is DisconnectDebitCardClicked -> {
                viewModel.updateState { it.copy(isLoading = true) }
                // The state is read after the loading update. A missing card id or name is sent as
                // an empty string instead of null.
                val state = viewModel.state()
                viewModel.emitEffect(
                    SendOutput(
                        ConnectedAccountsOutput.DisconnectWalletDebitCardClicked(
                            state.debitCardId ?: "",
                            state.debitCardName ?: "",
                        ),
                    ),
                )
            }
            is DisconnectEwaAccountsClicked -> viewModel.emitEffect(ShowDisconnectEwaAccountsDialog)
            is DisconnectConfirmed -> viewModel.handleDisconnectConfirmed(action)
            is EmptyStateAddDebitCardClicked -> viewModel.emitEffect(OpenAddDebitCard)
            is RetryClicked -> viewModel.refresh()
            is DialogResultReceived -> viewModel.handleDialogResult(action.result)
            is ScreenResumed -> viewModel.reloadAccounts()
        }
    }
}
