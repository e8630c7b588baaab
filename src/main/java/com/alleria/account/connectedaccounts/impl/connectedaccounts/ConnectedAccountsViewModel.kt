package com.alleria.account.connectedaccounts.impl.connectedaccounts

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.wallet.valsavex.api.coordinator.ValsaVexCoordinatorInput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.logError
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.remoteconfig.RemoteConfigManager
import app.repository.ValsaVexRepository
import app.repository.PlaidConnectionsLoader
import results.orDefault
import app.dialog.state.DialogType
import app.dialog.state.ViewState
import app.location.BoundMarker
import app.logging.Logger

public class ConnectedAccountsViewModel(
    private val tabaPayRepository: BoundMarker,
    private val plaidLinkRepository: PlaidConnectionsLoader,
    private val valsaVexRepository: ValsaVexRepository,
    private val featureFlagHandler: RemoteConfigManager,
    private val dispatcher: CoroutineDispatcher,
    private val savedStateHandle: SavedStateHandle
) : BaseViewModel(savedStateHandle) {

    init {
        initialize()
    }

    private suspend fun updateLoading(loading: Boolean) {
        updateViewState {
            (this as ConnectedAccountsViewState).copy(showOverlayLoader = loading)
        }
    }

    private suspend fun applyChange(change: ConnectedAccountsActions?) {
        val holder = getState() as ConnectedAccountsStateHolder
        // This replaces the whole view state with one rebuilt from the holder, rather than
        // patching it. As a result it also clears showOverlayLoader and the loading flags set
        // earlier.
        setViewState {
            (toViewState(holder) as ConnectedAccountsViewState).copy(effect = change)
        }
    }

    private suspend fun removeEbtCard() {
        updateLoading(true)

        try {
            when (val result = valsaVexRepository.deleteEbtCard()) {
                is Success -> {
                    updateState {
                        (this as ConnectedAccountsStateHolder).copy(ebtCardAccount = null)
                    }
                    applyChange(null)
                    sendEffect(ShowToastEffect(R.string.connected_accounts_ebt_card_removed))
                }
                is Failure -> {
                    val error = result.error
                    Logger.logError(error)
                    updateLoading(false)
                    sendEffect(ShowDialogEffect(error.dialogContent))
                }
            }
            // This return skips the catch block's cleanup after either branch has handled the
            // result.
            return
        } catch (exception: Exception) {
            // The code 905 is used for any unexpected exception and goes into the error dialog
            // content.
            val errorInfo = UnknownError(
                error = exception,
                responseCode = 905,
                dialogContent = DialogContent.Error(responseCode = 905)
            )

            Logger.error(exception)
            updateLoading(false)

            sendEffect(ShowDialogEffect(errorInfo.dialogContent))
        }
    }

    private suspend fun loadPlaidAccounts(action: LoadPlaidConnectionsAction) {
        // The toast is shown only when the load follows a Plaid link result, not on a plain
        // reload.
        if (action.linkResult != null) {
            sendEffect(ShowToastEffect(R.string.account_connections_expanded_loading_plaid_details))
        }

        updateViewState {
            (this as ConnectedAccountsViewState).copy(isPlaidDataLoading = true)
        }

        try {
            // With orDefault(emptyList()), an empty Plaid result is kept as an empty list in
            // state, so that case never goes to the error branch.
            when (val result = plaidLinkRepository.loadPlaidConnections().orDefault(emptyList())) {
                is Success -> {
                    val plaidConnections = result.value
                    updateState {
                        (this as ConnectedAccountsStateHolder).copy(plaidConnections = plaidConnections)
                    }
                    applyChange(null)
                }
                is Failure -> {
                    val error = result.error
                    Logger.logError(error)
                    sendEffect(ShowDialogEffect(error.dialogContent))
                }
            }
        } catch (exception: Exception) {
            val dialogContent = DialogContent.Error(responseCode = 905)

            Logger.error(exception)

            sendEffect(ShowDialogEffect(dialogContent))
        }
    }

    private suspend fun loadConnectedAccounts(action: LoadConnectedAccountsAction) {
        // When showLoader is false, the overlay is not turned on, but an error path still sends
        // updateLoading(false).
        if (action.showLoader) {
            updateLoading(true)
        }

        try {
            // Plaid connections, card info and EBT account are requested in parallel
            val (plaidResult, cardInfoResult, ebtCardResult) = coroutineScope {
                val plaidConnections = async { plaidLinkRepository.loadPlaidConnections().orDefault(emptyList()) }
                val cardInfo = async { tabaPayRepository.getCardInfo() }
                val ebtCardAccount = async { valsaVexRepository.getEbtCardAccount() }
                Triple(plaidConnections.await(), cardInfo.await(), ebtCardAccount.await())
            }
            // The results are checked in a fixed order: Plaid, then card info, then EBT. Only the
            // first failure is logged and shown, and state is updated only when all three succeed.
            when (plaidResult) {
                is Success -> when (cardInfoResult) {
                    is Success -> when (ebtCardResult) {
                        is Success -> {
                            val plaidConnections = plaidResult.value
                            // A card-info result that is not CardExist is stored as null. This
                            // stores a null card the same way as a failed lookup in state, but it
                            // does not bring up the error dialog.
                            val cardExist = cardInfoResult.value as? TabaPayCardInfo.CardExist
                            val ebtCardAccount = ebtCardResult.value
                            updateState {
                                (this as ConnectedAccountsStateHolder).copy(
                                    plaidConnections = plaidConnections,
                                    tabaPayCardInfo = cardExist,
                                    ebtCardAccount = ebtCardAccount
                                )
                            }
                            applyChange(null)
                        }
                        is Failure -> {
                            val error = ebtCardResult.error
                            Logger.logError(error)
                            updateLoading(false)
                            sendEffect(ShowDialogEffect(error.dialogContent))
                        }
                    }
                    is Failure -> {
                        val error = cardInfoResult.error
                        Logger.logError(error)
                        updateLoading(false)
                        sendEffect(ShowDialogEffect(error.dialogContent))
                    }
                }
                is Failure -> {
                    val error = plaidResult.error
                    Logger.logError(error)
                    updateLoading(false)
                    sendEffect(ShowDialogEffect(error.dialogContent))
                }
            }
            // This return skips the catch block's cleanup after either branch has handled the
            // result.
            return
        } catch (exception: Exception) {
            val errorInfo = UnknownError(
                error = exception,
                responseCode = 905,
                dialogContent = DialogContent.Error(responseCode = 905)
            )

            Logger.error(exception)
            updateLoading(false)

            sendEffect(ShowDialogEffect(errorInfo.dialogContent))
        }
    }

    private suspend fun launchValsaVexCoordinator() {
        // The flag is set before the state is read back. The coordinator input therefore carries
        // the same cached EBT account that is in state at this moment, and that account may be
        // null.
        updateState {
            (this as ConnectedAccountsStateHolder).copy(isValsaVexFlowStarted = true)
        }
        val ebtCardAccount = (getState() as ConnectedAccountsStateHolder)
            .ebtCardAccount
        val input = ValsaVexCoordinatorInput(
            shouldStartFlow = true,
            cachedEbtCardAccountState = ebtCardAccount
        )
        sendEffect(ConnectedAccountsEffect.NavigateToValsaVex(input))
    }

    fun handleAction(action: ConnectedAccountsAction) {
        // Each action runs in its own coroutine on the injected dispatcher. Concurrent loads are
        // not serialized, so the last one to finish writes state last.
        viewModelScope.launch(dispatcher) {
            when (action) {
                is LoadPlaidConnectionsAction -> loadPlaidAccounts(action)
                is LoadConnectedAccountsAction -> loadConnectedAccounts(action)
                else -> Unit
            }
        }
    }

    override fun setRefreshing(refreshing: Boolean) {
        viewModelScope.launch(dispatcher) {
            // Refresh runs the full connected-accounts load. The refreshing flag only decides
            // whether the overlay loader is shown.
            loadConnectedAccounts(LoadConnectedAccountsAction(showLoader = refreshing))
        }
    }

    override fun getSavedStateHandle(): SavedStateHandle {
        return savedStateHandle
    }

    override fun createInitialState(): DialogType {
        // The EBT cash flag is read from remote config once, when the initial state is created.
        return ConnectedAccountsStateHolder(
            isValsaVexEnabled = featureFlagHandler.isValsaVexEnabled()
        )
    }

    override fun toViewState(state: DialogType): ViewState {
        return (state as ConnectedAccountsStateHolder).let {
            // Fixed values are used here, not fields of the holder: isPlaidDataLoading is always
            // true, plaidConnections is always empty, and showOverlayLoader and effect are always
            // cleared. Only isEbtCardEnabled is taken from the state, so each applyChange rebuild
            // resets everything else.
            ConnectedAccountsViewState(
                isPlaidDataLoading = true,
                plaidConnections = emptyList(),
                embittedCardAccountMarketingContent = null,
                accountOption = null,
                dfiAccountNumberMask = null,
                showOverlayLoader = false,
                effect = null,
                isEbtCardEnabled = it.isValsaVexEnabled,
            )
        }
    }
}
