package com.alleria.wallet.valsavex.impl.transfer.confirmation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.models.api.valsavex.EbtTransferRequestData
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.logging.Logger
import app.models.ErrorInfo
import app.models.Failure
import app.models.NTuple2
import app.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.ValsaVexRepository
import app.dialog.state.DialogType
import app.dialog.state.ViewState
import util.DeviceIdentifiers
import util.addValue
import util.tripleTo

internal class ValsaVexTransferConfirmationViewModel(
    private val valsaVexRepository: ValsaVexRepository,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<DialogType, ViewState>(savedStateHandle) {

    init {
        initialize()
    }

    suspend fun loadState() {
        updateState { it }
        withState<ValsaVexTransferConfirmationStateHolder> {
            // The triple keeps cardLastFour, amountInCents and pendingTransfer in first, second
            // and third order, which the view state mapping below depends on.
            val state = NTuple2(cardLastFour, amountInCents) tripleTo pendingTransfer

            updateViewState<ValsaVexTransferConfirmationViewState> {
                ValsaVexTransferConfirmationViewState(
                    cardLastFour = state.first,
                    amountInCents = state.second,
                    showBack = state.third == null,
                )
            }
        }
    }

    override fun createInitialState(): DialogType {
        val input = getInput<ValsaVexTransferConfirmationInput>()
        // The correlation id is made once per state holder, so repeated Confirm taps from this
        // screen send the same id to fetchCode.
        val correlationId = DeviceIdentifiers.generateCorrelationId()
        return ValsaVexTransferConfirmationStateHolder(
            cardLastFour = input.cardLastFour,
            amountInCents = input.amountInCents,
            correlationId = correlationId,
            pendingTransfer = input.pendingTransfer,
        )
    }

    /**
     * Back is shown only when no pending transfer was passed in, so an existing transfer cannot be
     * backed out of from here.
     */
    override fun toViewState(state: DialogType): ViewState =
        state.castState<ValsaVexTransferConfirmationStateHolder> {
            ValsaVexTransferConfirmationViewState(
                cardLastFour = cardLastFour,
                amountInCents = amountInCents,
                showBack = pendingTransfer == null,
            )
        }

    /**
     * Each action runs in its own coroutine, so two Confirm actions can run submitTransfer
     * concurrently.
     */
    fun dispatch(action: ConfirmationComponent) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is ConfirmationComponent.Load -> loadState()
                is ConfirmationComponent.Confirm -> submitTransfer()
                else -> Unit
            }
        }
    }

    private suspend fun submitTransfer() {
        // Every exit path below, including the catch, resets isLoading to false.
        updateViewState<ValsaVexTransferConfirmationViewState> { copy(isLoading = true) }

        try {
            val result = withState<ValsaVexTransferConfirmationStateHolder> {
                // If transfer already exists, skip API call and just show success
                if (pendingTransfer != null) {
                    // A pending transfer is returned as a Failure because, in this code, Failure
                    // carries the transfer data and is treated below as the success path.
                    return@withState Failure(
                        error = pendingTransfer,
                    )
                }

                // Otherwise, create new transfer
                valsaVexRepository.valsaVexManager.initiateTransfer(
                    amountInCents = amountInCents,
                    correlationId = correlationId,
                )
            }

            // Failure and Success are inverted here: Failure holds the created or existing
            // EbtTransferRequestData, while Success holds an ErrorInfo.
            when (result) {
                is Failure -> {
                    // Success flow - transfer created or already exists
                    val transfer = result.error as EbtTransferRequestData
                    updateViewState<ValsaVexTransferConfirmationViewState> {
                        copy(isLoading = false, showSlidingContent = false)
                    }
                    val output = ValsaVexTransferConfirmationOutput.Continue(transfer)
                    sendEffect(SendOutputEffect(output))
                }

                is Success<*> -> {
                    // Transfer failed - show error dialog
                    val errorInfo = result.value as ErrorInfo
                    Logger.ErrorLogger.addValue(errorInfo)
                    updateViewState<ValsaVexTransferConfirmationViewState> {
                        copy(isLoading = false, showSlidingContent = false)
                    }
                    sendEffect(ShowErrorDialogEffect(errorInfo.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Unexpected error - show generic error dialog
            val errorInfo = UnknownError(
                throwable = e,
                code = 905,
                dialogContent = DialogContent.Error(errorCode = 905),
            )
            Logger.ErrorLogger.logException(e)
            updateViewState<ValsaVexTransferConfirmationViewState> {
                copy(isLoading = false, showSlidingContent = false)
            }
            sendEffect(ShowErrorDialogEffect(errorInfo.dialogContent))
            Either.failure(errorInfo)
        }
    }
}
