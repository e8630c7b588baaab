package com.alleria.wallet.valsavex.impl.landing

import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.valsavex.EbtTransferRequestData
import app.logging.Logger.ErrorLogger
import app.text3.CurrencyFormat
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import logging.logApiError
import app.mvi.BaseViewModel
import app.repository.ValsaVexRepository
import app.models.ErrorInfo
import app.models.Failure
import app.models.Success
import app.models.UnknownError
import sheet.SheetState
import app.ebt.session.TransferStatus

class LandingViewModel(
    private val valsaVexRepository: ValsaVexRepository,
    private val analytics: EventTracker,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle
) : BaseViewModel<ValsaVexLandingStateHolder, LandingViewState>(savedStateHandle) {

    init {
        initialize()
    }

    /**
     * isSilent suppresses only the message or dialog; the sheet and loader state are updated
     * either way.
     */
    private suspend fun loadLandingState(isSilent: Boolean) {
        setLoading(true)
        val landingState = loadState()
        val pendingTransfer = landingState.pendingTransfer
        // Without a pending transfer there is nothing to check, so only the loader set just above
        // is cleared.
        if (pendingTransfer == null) {
            updateViewState { copy(showOverlayLoader = false) }
            return
        }
        try {
            when (val cardStateResult = valsaVexRepository.remoteDataSource.api.getCachedValsaVexCode(pendingTransfer.id)) {
                is Success -> {
                    // The holder is read again here rather than reusing landingState, so the sheet
                    // reflects any account refresh stored meanwhile.
                    val cashUsageAmount = loadState().ebtCardAccount.cashUsage.amount
                    reduceViewState {
                        // On Success the overlay loader set above is not cleared here.
                        copy(sheetState = if (cashUsageAmount > 0) CashSheet else NoCashSheet)
                    }
                    if (!isSilent) {
                        val message = StringOrResValue.ResValue(
                            2131951936,
                            listOf(
                                StringOrResValue.StringValue(CurrencyFormat.formatCents(pendingTransfer.amount)),
                                StringOrResValue.ResValue(2131951792),
                            ),
                        )
                        dispatchAction(ShowMessage(message))
                    }
                }
                is Failure -> {
                    ErrorLogger.logApiError(cardStateResult.error)
                    handleLoadError(cardStateResult.error, pendingTransfer, isSilent)
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            ErrorLogger.logException(e)
            handleLoadError(error, pendingTransfer, isSilent)
        }
    }

    /**
     * Marks the transfer as failed with its amount whether the error came from the API or from an
     * exception, and clears the loader.
     */
    private suspend fun handleLoadError(error: ErrorInfo, transfer: EbtTransferRequestData, isSilent: Boolean) {
        // Show the transfer as failed together with its amount
        updateViewState {
            copy(
                sheetState = TransferFailedSheet,
                transferAmount = transfer.amount,
                showTransferStatus = true,
                showOverlayLoader = false,
            )
        }
        if (!isSilent) {
            dispatchAction(RevertedSilentState(error.dialogContent))
        }
    }


    private suspend fun transferToWallet() {
        val state = loadState()
        val timeUpdated = state.ebtCardAccount.card.timeUpdated?.toInstant()?.toEpochMilli()
        dispatchAction(BackClickedAction(ValsaVexLandingOutput.TransferToWalletClicked(state.sessionToken, timeUpdated)))
    }

    /**
     * Inside the tour, the flag in the holder lets refreshAccount move the coach mark to step 4
     * once the balance has been loaded.
     */
    private suspend fun checkBalance(clickAction: CardLockStateAction) {
        analytics.trackEvent("valsaVex:landing|root:balanceCheck.tap")
        val isTourActive = clickAction.isTourActive
        if (isTourActive) {
            updateStateHolder { copy(isCheckingBalanceFromTour = true) }
            updateViewState { copy(coachMarkStep = 0, isCheckingBalance = true) }
        }
        val state = loadState()
        val sessionToken = state.sessionToken
        dispatchAction(BackClickedAction(ValsaVexLandingOutput.CheckBalanceClicked(isTourActive, sessionToken)))
    }

    /**
     * On success the loader stays on while the screen closes; it is turned off only on failure.
     */
    private suspend fun disconnectCard() {
        setLoading(true)
        try {
            when (val result = valsaVexRepository.remoteDataSource.api.disconnectCard()) {
                is Success -> {
                    analytics.trackEvent("valsaVex:landing|disconnectCard:submit.success")
                    dispatchAction(BackClickedAction(ValsaVexLandingOutput.CloseClicked))
                }
                is Failure -> {
                    ErrorLogger.logApiError(result.error)
                    setLoading(false)
                    dispatchAction(RevertedSilentState(result.error.dialogContent))
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            ErrorLogger.logException(e)
            setLoading(false)
            dispatchAction(RevertedSilentState(error.dialogContent))
        }
    }

    private suspend fun setLoading(loading: Boolean) {
        updateViewState { copy(showOverlayLoader = loading) }
    }


    private suspend fun refreshAccount(action: LoadAccount) {
        if (action.showLoading) {
            setLoading(true)
        }
        val state = loadState()
        val isCheckingBalanceFromTour = state.isCheckingBalanceFromTour
        try {
            // The three requests run concurrently inside coroutineScope; if one throws, the others
            // are cancelled and the exception reaches the catch below as error 905.
            val (accountResult, transferResult, tokenResult) = coroutineScope {
                val account = async { valsaVexRepository.getEbtCardAccount(action.showLoading) }
                val transfer = async { valsaVexRepository.getPendingTransfer() }
                val sessionToken = async { valsaVexRepository.getSessionToken() }
                Triple(account.await(), transfer.await(), sessionToken.await())
            }
            // Results are checked in order account, transfer, token, so only the first failure is
            // logged and reported; state is updated only when all three succeed.
            when (accountResult) {
                is Failure -> {
                    ErrorLogger.logApiError(accountResult.error)
                    handleRefreshError(accountResult.error)
                }
                is Success -> when (transferResult) {
                    is Failure -> {
                        ErrorLogger.logApiError(transferResult.error)
                        handleRefreshError(transferResult.error)
                    }
                    is Success -> when (tokenResult) {
                        is Failure -> {
                            ErrorLogger.logApiError(tokenResult.error)
                            handleRefreshError(tokenResult.error)
                        }
                        is Success -> {
                            val account = accountResult.value
                            val transfer = transferResult.value
                            val sessionToken = tokenResult.value
                            // Read before updateStateHolder replaces the account, so the view's
                            // balance keeps the previous value while balanceInCents shows the new
                            // one; a missing previous balance becomes 0.
                            val previousBalanceInCents = loadState().ebtCardAccount.card.balanceInCents
                            // An INITIATED transfer shows no status row here, because it is handed
                            // to ProcessPendingTransfer below and its outcome is shown from there.
                            val transferAmount =
                                if (transfer != null && transfer.status != TransferStatus.INITIATED) transfer.amount else null
                            updateStateHolder {
                                copy(ebtCardAccount = account, sessionToken = sessionToken, pendingTransfer = transfer)
                            }
                            reduceViewState {
                                copy(
                                    lastUpdatedMillis = account.card.timeUpdated?.toInstant()?.toEpochMilli(),
                                    balanceInCents = account.card.balanceInCents,
                                    balance = previousBalanceInCents ?: 0,
                                    cashUsage = account.cashUsage,
                                    snapUsage = account.snapUsage,
                                    transferAmount = transferAmount,
                                    showTransferStatus = transferAmount != null,
                                )
                            }
                            if (action.showLoading) {
                                val preferences = valsaVexRepository.preferencesDataSource.preferences.first()
                                if (!preferences.hasSeenCoachMark) {
                                    // The coach mark appears only on a loading refresh and only
                                    // until it has been seen; it starts at step 1 after a 250 ms
                                    // pause.
                                    delay(250L)
                                    updateViewState { copy(coachMarkStep = 1, showCoachMark = true) }
                                }
                            }
                            // A transfer that was only initiated is completed silently
                            if (transfer != null && transfer.status == TransferStatus.INITIATED) {
                                // This launches a new coroutine through onAction rather than
                                // calling loadLandingState directly, so the refresh finishes
                                // without waiting for the transfer check; true suppresses the
                                // success message and the error dialog.
                                onAction(ProcessPendingTransfer(true))
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            val error = UnknownError(e, 905, DialogContent.Error(errorCode = 905))
            ErrorLogger.logException(e)
            handleRefreshError(error)
        }
        // Runs after success, failure or exception alike, so a balance check begun from the tour
        // always clears its flag and moves the coach mark to step 4.
        if (isCheckingBalanceFromTour) {
            updateStateHolder { copy(isCheckingBalanceFromTour = false) }
            updateViewState { copy(coachMarkStep = 4) }
        }
    }

    private suspend fun handleRefreshError(error: ErrorInfo) {
        updateViewState { copy(showOverlayLoader = false) }
        dispatchAction(RevertedSilentState(error.dialogContent))
    }

    /**
     * Every loading change starts a refresh whose showLoading equals the new value.
     */
    override fun onLoadingChanged(loading: Boolean) {
        onAction(LoadAccount(loading))
    }

    override fun createInitialState(): ValsaVexLandingStateHolder {
        return ValsaVexLandingStateHolder(input.ebtCardAccount, false, null, null)
    }

    override fun toViewState(stateHolder: ValsaVexLandingStateHolder): LandingViewState {
        val account = stateHolder.ebtCardAccount
        val timeUpdated = account.card.timeUpdated?.toInstant()?.toEpochMilli()
        val card = account.card
        val balanceInCents = card.balanceInCents
        val balance = balanceInCents ?: 0
        // Same rule as in loadLandingState: a positive cash usage amount selects CashSheet.
        val sheetState: SheetState = if (account.cashUsage.amount > 0) CashSheet else NoCashSheet
        // Four bullet characters and a space go before the last four digits; a null lastFour is
        // appended as the text "null".
        val maskedCardNumber = "\u2022\u2022\u2022\u2022 " + card.lastFour
        val hasSnapBalance = account.snapUsage.amount > 0
        val cardName = card.nickname ?: ""
        return LandingViewState(
            timeUpdated, balanceInCents, balance, sheetState, maskedCardNumber, hasSnapBalance, cardName,
            account.cashUsage, account.snapUsage, null, false, true, 0, false, account.isLocked, false, false, false,
        )
    }

    /**
     * Each action runs in its own coroutine on the injected dispatcher, so actions dispatched
     * close together may interleave at suspension points.
     */
    fun onAction(action: ValsaVexLandingAction) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is ProcessPendingTransfer -> loadLandingState(action.isSilent)
                is LoadAccount -> refreshAccount(action)
                is CardLockStateAction -> checkBalance(action)
                DisconnectCard -> disconnectCard()
                TransferToWallet -> transferToWallet()
                else -> Unit
            }
        }
    }
}
