/*
 * Drives a PIN entry bottom sheet that serves either a transfer or a balance check, chosen by the
 * reason in the state holder built from the screen input. UI actions come in through sendAction,
 * which runs each one on the injected dispatcher and routes it to a suspend handler. The PIN input
 * view arrives through one of those actions and is kept in transferRequest until the view model is
 * cleared. Continue submits the PIN through the balance-check handler, as an account lookup or as
 * a balance check, and sets the loading flag in the view state around the call. Results leave as
 * effects: success tracks the configured event and sends an output, and failure maps the error
 * code to a dialog.
 */
package com.alleria.wallet.valsavex.impl.pinentry

import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.balance.BalanceCheckHandler
import com.alleria.androidextensions.api.util.DialogContent
import app.valsavex.navigation.ValsaVexErrorDialogs
import app.valsavex.navigation.TransferDialogs
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.logging.Logger
import app.mvi.BaseViewModel
import com.joinforage.forage.android.ForagePINEditText as TransferRequest
import app.repository.ValsaVexRepository
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.dialog.state.DialogType
import app.dialog.state.ViewState

/**
 * The state holder keeps the ids taken from the input, while the view state exposes only the
 * texts, the token and the loading flag, so the handlers read ids through awaitStateHolder.
 */
class PinEntryViewModel(
    private val valsaVexRepository: ValsaVexRepository,
    private val pinResultListener: EventTracker,
    private val paymentRepository: BalanceCheckHandler,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<ValsaVexPinEntryBottomSheetStateHolder, ValsaVexPinEntryBottomSheetViewState>(savedStateHandle) {

    /**
     * Set only by the SetForagePinEditText action and cleared in onCleared; both submit handlers
     * return without doing anything while it is null, so the PIN view must be registered before
     * Continue has any effect.
     */
    var transferRequest: TransferRequest? = null

    init {
        initialize()
    }


    override fun createInitialState(): ValsaVexPinEntryBottomSheetStateHolder {
        // Fails with a cast error if the arguments are not an ValsaVexPinEntryBottomSheetInput.
        val buildStateInput = input as ValsaVexPinEntryBottomSheetInput
        // Only the fields of the matching input subtype are filled: a BalanceCheckPinEntryInput
        // gives accountRef and cardId and leaves paymentRef and transferId null, a
        // TransferPinEntryInput does the reverse, and any other input leaves all four null.
        return ValsaVexPinEntryBottomSheetStateHolder(
            sessionToken = buildStateInput.sessionToken,
            accountRef = (buildStateInput as? BalanceCheckPinEntryInput)?.accountRef,
            cardId = (buildStateInput as? BalanceCheckPinEntryInput)?.cardId,
            paymentRef = (buildStateInput as? TransferPinEntryInput)?.paymentRef,
            transferId = (buildStateInput as? TransferPinEntryInput)?.transferId,
            titleRes = buildStateInput.titleRes,
            messageRes = buildStateInput.messageRes,
            reason = buildStateInput.reason,
            pinSuccessEvent = buildStateInput.pinSuccessEvent,
        )
    }

    /**
     * The first view state always has isLoading false; updateLoading later emits copies with the
     * flag changed.
     */
    override fun toViewState(state: ValsaVexPinEntryBottomSheetStateHolder): ValsaVexPinEntryBottomSheetViewState =
        (state as ValsaVexPinEntryBottomSheetStateHolder).run {
            ValsaVexPinEntryBottomSheetViewState(
                titleRes = titleRes,
                messageRes = messageRes,
                sessionToken = sessionToken,
                isLoading = false,
            )
        }

    override fun onCleared() {
        super.onCleared()
        // Drops the reference to the PIN view so the view model does not keep holding it.
        transferRequest = null
    }

    /**
     * Each call starts its own coroutine, so the close and continue handlers that call sendAction
     * again start the follow-up as a separate launch rather than running it inline; unlisted
     * actions are ignored.
     */
    fun sendAction(action: PinEntryMarker) {
        // Handles the action on the injected dispatcher.
        viewModelScope.launch(dispatcher) {
            when (action) {
                CancelTransfer -> submitCachedValsaVex()
                SubmitTransferPin -> checkTransferAndNotify()
                SubmitBalanceCheckPin -> checkBalanceAndNotify()
                CloseClicked -> handleCloseClicked()
                ContinueClicked -> routeCardLockState()
                is SetForagePinEditText -> transferRequest = action.foragePinEditText
                else -> Unit
            }
        }
    }

    /**
     * Rebuilds the view state from the current one and changes only isLoading; the cast fails if
     * the current view state has another type.
     */
    suspend fun updateLoading(isLoading: Boolean) {
        val currentState = viewState.value as ValsaVexPinEntryBottomSheetViewState
        _viewState.emit(
            ValsaVexPinEntryBottomSheetViewState(
                titleRes = currentState.titleRes,
                messageRes = currentState.messageRes,
                sessionToken = currentState.sessionToken,
                isLoading = isLoading,
            ),
        )
    }

    suspend fun submitCachedValsaVex() {
        val transferId = awaitStateHolder().transferId
        // Without a transferId there is nothing to cancel, so the sheet closes at once and no
        // loading is shown.
        if (transferId == null) {
            emitEffect(
                SendOutput(
                    ValsaVexPinEntryBottomSheetOutput.CloseClicked(ValsaVexPinEntryReason.Transfer),
                ),
            )
            return
        }
        updateLoading(true)
        // A failed cancel is only logged, and the close output below is sent either way.
        try {
            valsaVexRepository.valsaVexManager.service.cancelTransfer(transferId)
        } catch (e: Exception) {
            Logger.logException(e)
        }
        emitEffect(
            SendOutput(
                ValsaVexPinEntryBottomSheetOutput.CloseClicked(ValsaVexPinEntryReason.Transfer),
            ),
        )
    }

    suspend fun checkBalanceAndNotify() {
        // A missing PIN view, accountRef or cardId ends the call silently, before loading is
        // shown.
        val request = transferRequest ?: return
        val accountRef = awaitStateHolder().accountRef ?: return
        val cardId = awaitStateHolder().cardId ?: return
        updateLoading(true)
        when (val result = paymentRepository.checkBalance(request, accountRef, cardId)) {
            is Success -> {
                pinResultListener.trackEvent(awaitStateHolder().pinSuccessEvent)
                updateLoading(false)
                emitEffect(
                    SendOutput(
                        ValsaVexPinEntryBottomSheetOutput.ContinueWithBalanceCheck(result.value),
                    ),
                )
            }
            is Failure -> {
                updateLoading(false)
                val error = result.error
                val reason = awaitStateHolder().reason
                // For example, a Failure with code too_many_requests shows the retry dialog with
                // true as the last argument, user_error or ebt_error_55 shows the cancel dialog
                // with false, and any other code is logged and shows a generic error with true.
                when (error.code) {
                    "user_error", "ebt_error_55" -> {
                        emitEffect(ShowErrorDialog(reason, TransferDialogs.cancelDialog, false))
                    }
                    "too_many_requests" -> {
                        emitEffect(ShowErrorDialog(reason, TransferDialogs.retryDialog, true))
                    }
                    else -> {
                        Logger.ErrorLogger.log(error)
                        emitEffect(ShowErrorDialog(reason, DialogContent.GenericError(), true))
                    }
                }
            }
        }
    }

    suspend fun handleCloseClicked() {
        val reason = awaitStateHolder().reason
        // For a transfer, closing goes through CancelTransfer, which cancels on the service and
        // then sends the close output itself; any other reason closes directly.
        if (reason == ValsaVexPinEntryReason.Transfer) {
            sendAction(CancelTransfer)
            return
        }
        emitEffect(
            SendOutput(ValsaVexPinEntryBottomSheetOutput.CloseClicked(awaitStateHolder().reason)),
        )
    }

    suspend fun routeCardLockState() {
        val reason = awaitStateHolder().reason
        // Continue picks the submit path from the reason: Transfer goes to the account lookup, and
        // every other reason goes to the balance check.
        if (reason == ValsaVexPinEntryReason.Transfer) {
            sendAction(SubmitTransferPin)
        } else {
            sendAction(SubmitBalanceCheckPin)
        }
    }

    suspend fun checkTransferAndNotify() {
        val request = transferRequest ?: return
        val paymentRef = awaitStateHolder().paymentRef ?: return
        updateLoading(true)
        // The lookup needs only the PIN view and paymentRef, unlike the balance check, and its
        // success output carries no value.
        when (val result = paymentRepository.lookupAccount(request, paymentRef)) {
            is Success -> {
                pinResultListener.trackEvent(awaitStateHolder().pinSuccessEvent)
                updateLoading(false)
                emitEffect(
                    SendOutput(ValsaVexPinEntryBottomSheetOutput.ContinueWithTransfer),
                )
            }
            is Failure -> {
                updateLoading(false)
                val error = result.error
                val reason = awaitStateHolder().reason
                // ebt_error_51 shows the dismiss dialog, and ebt_error_55 or user_error shows the
                // ValsaVexErrorDialogs generic dialog, both with false; other codes are logged and
                // show the DialogContent generic error with true.
                when (error.code) {
                    "ebt_error_51" -> {
                        emitEffect(ShowErrorDialog(reason, ValsaVexErrorDialogs.dismissDialog, false))
                    }
                    "ebt_error_55", "user_error" -> {
                        emitEffect(ShowErrorDialog(reason, ValsaVexErrorDialogs.genericErrorDialog, false))
                    }
                    else -> {
                        Logger.ErrorLogger.log(error)
                        emitEffect(ShowErrorDialog(reason, DialogContent.GenericError(), true))
                    }
                }
            }
        }
    }

}
