/*
 * Drives the EBT cash landing screen: a state holder seeded from the screen input is mapped to a
 * view state, and screen events are routed to handlers that call the repository and emit effects.
 * A refresh loads the account, the pending transfer and the cached code, then replaces the state.
 * Check-balance, transfer, finish and cancel read the session token and pending transfer from that
 * state, so until a refresh succeeds they see no pending transfer and a null token. Every failure
 * that is not run in the background goes through handleError, which logs, clears the loader and
 * shows a dialog. Navigation leaves this class only as SendOutput effects.
 */
package com.alleria.wallet.valsavex.impl.landing

import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.ebt.session.TransferStatus
import app.logging.Logger
import app.models.ErrorInfo
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.ValsaVexRepository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.models.api.valsavex.EbtTransferRequestData
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import com.alleria.wallet.valsavex.impl.R
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

/**
 * View model of the EBT cash landing screen: shows the card's balance and monthly usage, and turns
 * taps into outputs for the ValsaVex coordinator (balance check, transfer, close).
 *
 * The state holder keeps the card account, the session token and the pending transfer; every
 * refresh loads the three concurrently.
 */
class LandingViewModel(
    private val valsaVexRepository: ValsaVexRepository,
    private val analytics: EventTracker,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<ValsaVexLandingStateHolder, LandingViewState>(savedStateHandle) {

    override fun createInitialState(): ValsaVexLandingStateHolder {
        // The cast throws if the input is of another type; the account is the only value taken
        // from it, and the other three fields start as false or null until a refresh or a tour
        // balance check sets them.
        val landingInput = input as ValsaVexLandingInput
        return ValsaVexLandingStateHolder(landingInput.ebtCardAccount, false, null, null)
    }

    override fun toViewState(state: ValsaVexLandingStateHolder): LandingViewState {
        val account = state.ebtCardAccount
        val card = account.card
        val pendingTransfer = state.pendingTransfer
        // Only an INITIATED transfer opens the incomplete-transfer sheet; a pending transfer in
        // any other status shows no sheet and only changes the button.
        val isOnlyInitiated = pendingTransfer?.mapTransferStatus() == TransferStatus.INITIATED
        // Previous balance starts equal to the current one, with null read as 0, so nothing
        // animates until refreshAccount overrides it. Tour fields and the loader always start off
        // here. Balance checks stay enabled with zero remaining when a free check exists:
        // remaining 0 and hasFreeBalanceCheck true gives true.
        return LandingViewState(
            balanceLastUpdateTime = card.timeUpdated?.toInstant()?.toEpochMilli(),
            currentBalanceInCents = card.balanceInCents,
            previousBalanceInCents = card.balanceInCents ?: 0,
            buttonState = buttonState(account, pendingTransfer),
            // Four bullets and a space go before the last four digits.
            maskedCardNumber = "\u2022\u2022\u2022\u2022 " + card.lastFour,
            checkBalanceEnabled = account.balanceChecksUsage.remaining > 0 || account.hasFreeBalanceCheck,
            cardState = card.state ?: "",
            transfersUsage = account.transfersUsage,
            balanceChecksUsage = account.balanceChecksUsage,
            pendingTransferAmountInCents = pendingTransfer?.amountInCents,
            isPendingTransferOnlyInitiated = isOnlyInitiated,
            showOverlayLoader = false,
            tourIndex = 0,
            hasCheckedBalanceForTour = false,
            hasFreeBalanceCheck = account.hasFreeBalanceCheck,
            isTourActive = false,
            showIncompleteTransferBottomSheet = isOnlyInitiated,
            isStale = false,
        )
    }

    /** The first load shows the loader; later loads refresh quietly. */
    override fun load(isFirstLoad: Boolean) {
        handleAction(Refresh(isFirstLoad))
    }

    /**
     * Each event runs in its own coroutine on the injected dispatcher, so events sent close
     * together may interleave at suspension points.
     */
    fun handleAction(event: LandingEvent) {
        viewModelScope.launch(dispatcher) {
            when (event) {
                is Refresh -> refreshAccount(event.isFirstLoad)
                is CancelTransfer -> cancelTransfer(event.doInBackground)
                is HandleCheckBalanceClick -> checkBalance(event.fromTour)
                HandleTransferToWalletClick -> transferToWallet()
                FinishTransferClick -> finishTransfer()
                // Only the view state changes; the pending transfer stays in the state holder.
                DismissIncompleteTransferSheet -> updateViewState { copy(showIncompleteTransferBottomSheet = false) }
                DisconnectCardClick -> disconnectCard()
                LearnMoreClick -> sendEffect(OpenUrlEffect)
                CloseClick -> sendEffect(SendOutput(ValsaVexLandingOutput.CloseClicked))
            }
        }
    }

    private fun setLoading(loading: Boolean) {
        updateViewState { copy(showOverlayLoader = loading) }
    }

    /**
     * Loads the card account, the pending transfer and the session token concurrently; state is
     * replaced only when the account and the token load. A failed pending-transfer request is
     * read as "no pending transfer".
     */
    private suspend fun refreshAccount(showLoading: Boolean) {
        // The loader is raised only on the first load, but the success path and handleError both
        // clear it either way.
        if (showLoading) setLoading(true)
        try {
            val manager = valsaVexRepository.valsaVexManager
            // If any of the three calls throws, coroutineScope cancels the other two and rethrows
            // into the catch below.
            val (accountResult, transferResult, tokenResult) = coroutineScope {
                val account = async { manager.getCardAccount() }
                val transfer = async { manager.getPendingTransfers() }
                val token = async { valsaVexRepository.getCachedValsaVexCode() }
                Triple(account.await(), transfer.await(), token.await())
            }
            // Account is checked before token, so when both fail only the account error is shown;
            // either failure returns before the state is touched.
            val account = when (accountResult) {
                is Success -> accountResult.value
                is Failure -> return handleError(accountResult.error)
            }
            val sessionToken = when (tokenResult) {
                is Success -> tokenResult.value
                is Failure -> return handleError(tokenResult.error)
            }
            val transfer = when (transferResult) {
                is Success -> transferResult.value.takeIf { it.mapTransferStatus() != TransferStatus.SUCCESS }
                is Failure -> null
            }
            // The previous balance stays on screen so the counter can animate to the new one.
            val previousBalance = currentState().ebtCardAccount.card.balanceInCents ?: 0
            updateState { copy(ebtCardAccount = account, sessionToken = sessionToken, pendingTransfer = transfer) }
            // toViewState sets the previous balance equal to the current one, so where the view
            // state is rebuilt from it, this later update is what keeps the old balance on screen
            // for the animation.
            updateViewState { copy(previousBalanceInCents = previousBalance, showOverlayLoader = false) }
        } catch (e: Exception) {
            Logger.ErrorLogger.logException(e)
            // Any thrown exception becomes an UnknownError with code 905, so it reaches the same
            // dialog path as an API failure.
            handleError(UnknownError(e, 905, DialogContent.Error(responseCode = 905)))
        }
    }

    private fun handleError(error: ErrorInfo) {
        Logger.ErrorLogger.logApiError(error)
        setLoading(false)
        sendEffect(ShowErrorDialog(error.dialogContent))
    }

    /** Cancels the pending transfer, then reloads the account. */
    private suspend fun cancelTransfer(doInBackground: Boolean) {
        // With nothing pending this returns at once, without hiding the sheet or calling the
        // service.
        val transfer = currentState().pendingTransfer ?: return
        updateViewState { copy(showIncompleteTransferBottomSheet = false) }
        if (!doInBackground) setLoading(true)
        // A thrown exception is turned into a Failure so both outcomes go through the same branch
        // below.
        val result: Either<Unit, ErrorInfo> = try {
            valsaVexRepository.valsaVexManager.service.cancelTransfer(transfer.id)
        } catch (e: Exception) {
            Logger.ErrorLogger.logException(e)
            Failure(UnknownError(e, 905, DialogContent.Error(responseCode = 905)))
        }
        when (result) {
            is Success -> {
                analytics.trackEvent("valsaVex:landing|incompleteTransfer:cancel.success")
                // Cleared before the reload, so the pending state is gone even if the following
                // refresh fails.
                updateState { copy(pendingTransfer = null) }
                if (!doInBackground) {
                    sendEffect(ShowToast(StringOrResValue.ResValue(R.string.ebt_cash_landing_transfer_cancelled)))
                }
                // A foreground cancel keeps the loader up through the reload, which clears it on
                // success or via handleError; a background cancel reloads without a loader.
                refreshAccount(!doInBackground)
            }
            is Failure -> if (doInBackground) {
                // Background failures are only logged: no dialog is shown and the pending transfer
                // stays in place.
                Logger.ErrorLogger.logApiError(result.error)
            } else {
                handleError(result.error)
            }
        }
    }

    private fun checkBalance(fromTour: Boolean) {
        analytics.trackEvent("valsaVex:landing|root:balanceCheck.tap")
        if (fromTour) {
            // The flag is set before the output is sent, so it is already in state when the
            // coordinator acts on the output.
            updateState { copy(isCheckingBalanceFromTour = true) }
        }
        val state = currentState()
        // The token is whatever the last successful refresh stored and may still be null.
        sendEffect(SendOutput(ValsaVexLandingOutput.CheckBalanceClicked(fromTour, state.sessionToken)))
    }

    private fun transferToWallet() {
        val state = currentState()
        // A card with no update time sends null here.
        val lastUpdate = state.ebtCardAccount.card.timeUpdated?.toInstant()?.toEpochMilli()
        sendEffect(SendOutput(ValsaVexLandingOutput.TransferToWalletClicked(lastUpdate, state.sessionToken)))
    }

    private fun finishTransfer() {
        val state = currentState()
        // With no pending transfer this is a no-op and the sheet is left as it is.
        val transfer = state.pendingTransfer ?: return
        updateViewState { copy(showIncompleteTransferBottomSheet = false) }
        sendEffect(SendOutput(ValsaVexLandingOutput.FinishTransferClicked(transfer, state.sessionToken)))
    }

    /** On success the loader stays on while the flow closes; it is cleared only on failure. */
    private suspend fun disconnectCard() {
        // The loader is raised before the call, so a thrown exception also reaches handleError,
        // which lowers it.
        setLoading(true)
        try {
            when (val result = valsaVexRepository.valsaVexManager.service.fetchAccounts()) {
                is Success -> {
                    analytics.trackEvent("valsaVex:landing|disconnectCard:submit.success")
                    // Closing the flow is the only output on success; no refresh follows.
                    sendEffect(SendOutput(ValsaVexLandingOutput.CloseClicked))
                }
                is Failure -> handleError(result.error)
            }
        } catch (e: Exception) {
            Logger.ErrorLogger.logException(e)
            handleError(UnknownError(e, 905, DialogContent.Error(responseCode = 905)))
        }
    }

    private companion object {
        /**
         * A pending transfer blocks new ones; otherwise a transfer can start while the month's
         * allowance lasts.
         */
        fun buttonState(account: EbtCardAccount, pendingTransfer: EbtTransferRequestData?): SheetState = when {
            // INITIATED must be tested first, because such a transfer is also non-null and would
            // otherwise fall into PendingTransfer. With no transfer, two remaining transfers give
            // TransferToWallet and zero give TransferLimitReached.
            pendingTransfer?.mapTransferStatus() == TransferStatus.INITIATED -> SheetState.TransferIncomplete
            pendingTransfer != null -> SheetState.PendingTransfer
            account.transfersUsage.remaining > 0 -> SheetState.TransferToWallet
            else -> SheetState.TransferLimitReached
        }
    }
}
