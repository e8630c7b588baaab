/*
 * Drives a bank-connection picker screen: row taps, a continue action and a reload action come in
 * through sendAction and end as state updates, effects that open the Plaid flow, or outputs to the
 * caller. The stored state holds the connection list and the selected account id; the view state
 * mirrors both together with a loading flag. A disconnect row removes its connection and then
 * starts a reload, which refreshes the list or opens the add-bank flow when no connections remain.
 * Failures and thrown exceptions from the repository end in a terminating error dialog.
 */
package app.elbebex.ui

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.plaid.models.PlaidLinkMode
import app.repository.PlaidConnectionsLoader
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.networking.api.models.Either
import com.alleria.wallet.managefunds.api.plaid.PlaidCoordinatorInput
import com.alleria.wallet.withdraw.api.connections.BankConnectionAccountViewItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionDisconnectViewItem
import com.alleria.wallet.withdraw.api.connections.BankConnectionInstitutionViewItem
import com.alleria.wallet.withdraw.impl.connections.ElbeBexInput
import com.alleria.wallet.withdraw.impl.connections.ElbeBexOutput
import com.alleria.wallet.withdraw.impl.connections.ElbeBexStateHolder
import account.AccountKind
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.logging.Logger
import com.alleria.networking.api.models.success

/**
 * Response code given to both the UnknownError wrapper and its dialog when a repository call
 * throws instead of returning a Failure.
 */
private const val UNKNOWN_ERROR_CODE = 905

class ElbeBexViewModel(
    private val plaidLinkRepository: PlaidConnectionsLoader,
    private val actionDispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<ElbeBexStateHolder, ElbeBexViewState>(savedStateHandle) {
    init {
        initialize()
    }

    /**
     * The cast throws ClassCastException if the screen input is not an ElbeBexInput; no account is
     * selected at start.
     */
    override fun createInitialState(): ElbeBexStateHolder {
        return ElbeBexStateHolder(
            selectedId = "",
            plaidConnections = (input as ElbeBexInput).connections,
        )
    }

    /**
     * Only the connection list comes from state here; selection and loading are changed later
     * through updateViewState in the handlers.
     */
    override fun toViewState(state: ElbeBexStateHolder): ElbeBexViewState {
        return with(state) {
            ElbeBexViewState(
                selectedAccountId = null,
                plaidConnections = plaidConnections,
                isLoading = false,
            )
        }
    }

    /**
     * Each action runs in its own coroutine on actionDispatcher, so handlers can overlap. Any
     * action that is neither a row click nor a retry event falls through to
     * continueWithSelectedAccount.
     */
    fun sendAction(action: ElbeBexAction) {
        viewModelScope.launch(actionDispatcher) {
            when (action) {
                is HandleConnectionRowClick -> handleItemClick(action)
                is ConnectionRetryEvent -> handleLinkResult()
                else -> continueWithSelectedAccount()
            }
        }
    }

    private suspend fun handleItemClick(event: HandleConnectionRowClick) {
        val row = event.row
        if (row is BankConnectionAccountViewItem) {
            // Unverified accounts cannot be selected. They start Plaid with a null mode, which
            // startPlaidCoordinator maps to AddBank.
            if (row.state == AccountKind.UNVERIFIED) {
                launchPlaidFlow(row.connection)
                return
            }

            // The stored selection is what continueWithSelectedAccount matches against; the
            // view-state copy only drives the highlight.
            updateState { copy(selectedId = row.id) }
            updateViewState { copy(selectedAccountId = row.id) }
        } else if (row is BankConnectionInstitutionViewItem) {
            // Healthy institution rows, with no lost connection and no pending manual
            // verification, ignore taps.
            if (!row.hasLostConnection && !row.connection.hasPendingManualVerification()) {
                return
            }

            // A lost connection takes precedence, so a row that is both lost and pending
            // verification gets RECONNECT.
            val mode = if (row.hasLostConnection) {
                PlaidLinkMode.RECONNECT
            } else {
                PlaidLinkMode.VERIFY_DEPOSIT
            }
            startPlaidCoordinator(row.connection, mode)
        } else if (row is BankConnectionDisconnectViewItem) {
            fetchLinkTokenAndShow(row.connection)
        }
    }

    private suspend fun continueWithSelectedAccount() {
        val currentState = currentState()
        val plaidConnections = currentState.plaidConnections
        val selectedId = currentState.selectedId
        if (selectedId != null) {
            // The accounts of every connection are flattened, and each account gets its owning
            // connection set on it so the Continue output carries it. Example: with accounts a1
            // (ACH-ready, funding id set) and a2 (not ready), selecting a2 emits nothing and
            // selecting a1 emits Continue(a1).
            val account = plaidConnections
                .flatMap { connection ->
                    connection.accounts.map { account ->
                        account.connection = connection
                        account
                    }
                }
                .filter(PlaidAccount::isReadyForAch)
                .filter { account -> account.achFundingSourceId != null }
                .firstOrNull { account -> account.accountId == selectedId }

            account?.let { sendEffect(SendOutput(ElbeBexOutput.Continue(it))) }
        }
    }

    /**
     * Reloads the connections from the repository and applies them to both the stored state and
     * the view state, so selection matching and rendering see the same list.
     */
    private suspend fun handleLinkResult() {
        updateViewState { copy(isLoading = true) }
        try {
            when (val result = plaidLinkRepository.loadPlaidConnections()) {
                is Success -> {
                    val connections = result.value
                    updateState { copy(plaidConnections = connections) }
                    updateViewState {
                        copy(
                            isLoading = false,
                            plaidConnections = connections,
                        )
                    }
                    // An empty list, for example after the last connection was removed, sends the
                    // user straight to adding a bank.
                    if (connections.isEmpty()) {
                        launchPlaidFlow()
                    }
                }

                is Failure -> {
                    // A returned Failure already carries its own dialog content, which is shown
                    // as-is.
                    Logger.logError(result.error)
                    updateViewState { copy(isLoading = false) }
                    sendEffect(
                        SendOutput(
                            ElbeBexOutput.ShowTerminatingErrorDialog(
                                dialogContent = result.error.dialogContent,
                            ),
                        ),
                    )
                }
            }
        } catch (throwable: Exception) {
            // Thrown exceptions have no dialog content of their own, so one is built from
            // UNKNOWN_ERROR_CODE.
            val unknownError = UnknownError(
                error = throwable,
                responseCode = UNKNOWN_ERROR_CODE,
                dialogContent = DialogContent.Error(responseCode = UNKNOWN_ERROR_CODE),
            )
            Logger.d(throwable)
            updateViewState { copy(isLoading = false) }
            sendEffect(
                SendOutput(
                    ElbeBexOutput.ShowTerminatingErrorDialog(
                        dialogContent = unknownError.dialogContent,
                    ),
                ),
            )
            Either.success(unknownError)
        }
    }

    /**
     * Unlinks the bank of a disconnect row, then reloads the connections. Any exception is turned
     * into a terminating error dialog rather than propagated.
     */
    @Suppress("TooGenericExceptionCaught")
    private suspend fun fetchLinkTokenAndShow(connection: PlaidConnection) {
        updateViewState { copy(isLoading = true) }

        try {
            // The connection is removed by its id through the repository's link manager.
            when (val result = plaidLinkRepository.plaidLinkManager.removeConnection(connection.id)) {
                is Success -> {
                    updateViewState { copy(isLoading = false) }
                    // The reload goes through sendAction and runs in a new coroutine. It sets the
                    // loading flag back to true while it fetches.
                    sendAction(ConnectionRetryEvent)
                }

                is Failure -> {
                    Logger.logError(result.error)
                    updateViewState { copy(isLoading = false) }
                    sendEffect(
                        SendOutput(
                            ElbeBexOutput.ShowTerminatingErrorDialog(
                                dialogContent = result.error.dialogContent,
                            ),
                        ),
                    )
                }
            }
        } catch (throwable: Exception) {
            val unknownError = UnknownError(
                error = throwable,
                responseCode = UNKNOWN_ERROR_CODE,
                dialogContent = DialogContent.Error(responseCode = UNKNOWN_ERROR_CODE),
            )
            Logger.d(throwable)
            updateViewState { copy(isLoading = false) }
            sendEffect(
                SendOutput(
                    ElbeBexOutput.ShowTerminatingErrorDialog(
                        dialogContent = unknownError.dialogContent,
                    ),
                ),
            )
            Either.success(unknownError)
        }
    }

    private suspend fun launchPlaidFlow(connection: PlaidConnection? = null) {
        startPlaidCoordinator(connection, null)
    }

    /**
     * RECONNECT maps to UpdateLink and VERIFY_DEPOSIT to InitializeWithToken, both given the
     * connection and its id. A null mode maps to AddBank, which takes no connection.
     */
    private suspend fun startPlaidCoordinator(connection: PlaidConnection?, mode: PlaidLinkMode?) {
        sendEffect(
            NavigateToPlaid(
                when (mode) {
                    PlaidLinkMode.RECONNECT -> PlaidCoordinatorInput.UpdateLink(
                        contextualPlaidConnection = connection,
                        connectionId = connection?.id,
                    )

                    PlaidLinkMode.VERIFY_DEPOSIT -> PlaidCoordinatorInput.InitializeWithToken(
                        contextualPlaidConnection = connection,
                        connectionId = connection?.id,
                    )

                    else -> PlaidCoordinatorInput.AddBank
                },
            ),
        )
    }

}
