package com.alleria.account.connectedaccounts.impl.connectedaccounts

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.wallet.valsavex.api.coordinator.ValsaVexCoordinatorInput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.remoteconfig.RemoteConfigManager
import app.repository.TabaPayRepository
import app.repository.ValsaVexRepository
import app.repository.PlaidConnectionsLoader
import app.logging.Logger

/**
 * The connected-accounts list: the wallet's bank connections (Plaid), the debit card and the EBT
 * card; each row's disconnect goes to the coordinator as an output.
 */
internal class ConnectedAccountsViewModel(
    private val tabaPayRepository: TabaPayRepository,
    private val plaidLinkRepository: PlaidConnectionsLoader,
    private val valsaVexRepository: ValsaVexRepository,
    private val featureFlagHandler: RemoteConfigManager,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel<ConnectedAccountsStateHolder, ConnectedAccountsViewState>(savedStateHandle) {

    init {
        initialize()
    }

    private fun updateLoading(loading: Boolean) {
        // A finished load (failed ones too) drops the full-screen loader of the first load.
        if (!loading) updateState { copy(shouldRefresh = false) }
        updateViewState { copy(showOverlayLoader = loading) }
    }

    /** Every time the screen starts the accounts are loaded again; only the first load covers the screen. */
    override fun load(isFirstLoad: Boolean) {
        viewModelScope.launch(dispatcher) { loadConnectedAccounts(showLoader = !isFirstLoad) }
    }

    suspend fun loadConnectedAccounts(showLoader: Boolean) {
        // When showLoader is false, the overlay is not turned on, but an error path still sends
        // updateLoading(false).
        if (showLoader) {
            updateLoading(true)
        }

        try {
            // Plaid connections and card info are requested in parallel
            val (plaidResult, cardInfoResult) = coroutineScope {
                val plaidConnections = async { plaidLinkRepository.loadPlaidConnections() }
                val cardInfo = async { tabaPayRepository.getTabaPayCardInfo() }
                Pair(plaidConnections.await(), cardInfo.await())
            }
            // The results are checked in a fixed order: Plaid, then card info. Only the first
            // failure is logged and shown, and state is updated only when both succeed.
            when (plaidResult) {
                is Success -> when (cardInfoResult) {
                    is Success -> {
                        val plaidConnections: List<PlaidConnection> = plaidResult.value
                        // A card-info result that is not CardExist is stored as no card. This
                        // does not bring up the error dialog.
                        val cardExist = cardInfoResult.value as? TabaPayCardInfo.CardExist
                        updateState {
                            copy(
                                walletConnections = plaidConnections,
                                debitCardName = cardExist?.cardNetwork,
                                debitCardMask = cardExist?.cardMask,
                                shouldRefresh = false,
                            )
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

    private fun launchValsaVexCoordinator() {
        // The coordinator input carries the EBT account cached in state, which may be null.
        val ebtCardAccount = currentState().ebtCardAccount
        val input = ValsaVexCoordinatorInput(
            isAddCardFlow = ebtCardAccount == null,
            ebtCardAccount = ebtCardAccount
        )
        sendEffect(NavigateToValsaVex(input))
    }

    fun handleAction(action: ConnectedAccountsAction) {
        when (action) {
            is ScreenCloseClicked -> sendEffect(SendOutput(ConnectedAccountsOutput.CloseClicked))
            is DisconnectBankAccountClicked -> sendEffect(
                SendOutput(ConnectedAccountsOutput.DisconnectWalletBankAccountClicked(action.bankName, action.connectionId))
            )
            // Missing card name or mask are sent as empty strings.
            is DisconnectDebitCardClicked -> currentState().let {
                sendEffect(
                    SendOutput(ConnectedAccountsOutput.DisconnectWalletDebitCardClicked(it.debitCardName ?: "", it.debitCardMask ?: ""))
                )
            }
            is DisconnectEwaClicked -> sendEffect(SendOutput(ConnectedAccountsOutput.DisconnectEwaAccountsClicked))
            is OpenValsaVexClicked -> launchValsaVexCoordinator()
            else -> Unit
        }
    }

    override fun createInitialState(): ConnectedAccountsStateHolder {
        // The EBT cash flag is read from remote config once, when the initial state is created.
        return ConnectedAccountsStateHolder(
            shouldRefresh = true,
            isValsaVexEnabled = featureFlagHandler.isValsaVexEnabled()
        )
    }

    override fun toViewState(state: ConnectedAccountsStateHolder): ConnectedAccountsViewState {
        // The full-screen loader shows until the first load stored anything.
        val debitCard = state.debitCardName?.let { name -> state.debitCardMask?.let { "$name \u2022 $it" } ?: name }
        return ConnectedAccountsViewState(
            showFullScreenLoader = state.walletConnections.isEmpty() && state.debitCardName == null && state.shouldRefresh,
            bankAccounts = state.walletConnections,
            debitCardDetails = debitCard,
            valsaVexCardDetails = state.ebtCardAccount?.card?.accountRef,
            cardIcon = state.debitCardIcon,
            showOverlayLoader = false,
            bottomSheetMode = null,
            isValsaVexEnabled = state.isValsaVexEnabled,
        )
    }
}
