/*
 * Drives the transfer confirmation screen. The state holder is built once from the screen input
 * with a fresh correlation id, and toViewState maps it to what the screen shows. Actions run on
 * the injected dispatcher through their own collectEffect. confirmTransfer either reuses a pending
 * transfer or asks the repository's manager to start one. In each of its three outcomes it clears
 * loading and hides the slide control, then sends an output holding the transfer or an error
 * dialog effect.
 */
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
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.ValsaVexRepository
import com.alleria.networking.api.models.failure
import java.util.UUID

internal class ValsaVexTransferConfirmationViewModel(
    private val valsaVexRepository: ValsaVexRepository,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<ValsaVexTransferConfirmationStateHolder, ValsaVexTransferConfirmationViewState>(savedStateHandle) {

    init {
        initialize()
    }

    /** Shows the transfer from the state again, with the slide-to-confirm back in place. */
    fun resetSlidingContent() {
        // The state holder is read first so the rebuilt view state uses its card, amount and
        // pending transfer; building a fresh view state instead of copying also returns isLoading
        // to false and showSlidingContent to true through their defaults.
        val state = currentState()
        updateViewState {
            ValsaVexTransferConfirmationViewState(
                cardLastFour = state.cardLastFour,
                amountInCents = state.amountInCents,
                showBack = state.pendingTransfer == null,
            )
        }
    }

    override fun createInitialState(): ValsaVexTransferConfirmationStateHolder {
        // The cast throws ClassCastException if the input has another type. The correlation id is
        // made once here, and nothing in this class replaces it, so every confirm attempt from
        // this state sends the same id.
        val input = input as ValsaVexTransferConfirmationInput
        val correlationId = UUID.randomUUID().toString()
        return ValsaVexTransferConfirmationStateHolder(
            cardLastFour = input.cardLastFour,
            amountInCents = input.amountInCents,
            correlationId = correlationId,
            pendingTransfer = input.pendingTransfer,
        )
    }

    override fun toViewState(state: ValsaVexTransferConfirmationStateHolder): ValsaVexTransferConfirmationViewState =
        with(state) {
            // Back is offered only when no pending transfer came in with the input.
            ValsaVexTransferConfirmationViewState(
                cardLastFour = cardLastFour,
                amountInCents = amountInCents,
                showBack = pendingTransfer == null,
            )
        }

    fun handleAction(action: ValsaVexTransferConfirmationAction) {
        // Each action runs in its own coroutine on the injected dispatcher and is cancelled along
        // with viewModelScope.
        viewModelScope.launch(dispatcher) { action.collectEffect(this@ValsaVexTransferConfirmationViewModel) }
    }

    suspend fun confirmTransfer() {
        // Loading is set before any work so the screen shows it while the repository call
        // suspends.
        updateViewState { copy(isLoading = true) }

        try {
            val result = with(currentState()) {
                // If transfer already exists, skip API call and just show success
                pendingTransfer?.let { Success(it) }
                    // Otherwise, create new transfer
                    ?: valsaVexRepository.valsaVexManager.initiateTransfer(
                        amountInCents = amountInCents,
                        correlationId = correlationId,
                    )
            }

            when (result) {
                is Success -> {
                    // Success flow - transfer created or already exists
                    val transfer = result.value
                    // Both flags are cleared the same way in every outcome, and the slide control
                    // stays hidden until resetSlidingContent brings it back.
                    updateViewState {
                        copy(isLoading = false, showSlidingContent = false)
                    }
                    val output = ValsaVexTransferConfirmationOutput.Continue(transfer)
                    sendEffect(SendOutputEffect(output))
                }

                is Failure -> {
                    // Transfer failed - show error dialog
                    val errorInfo = result.error
                    Logger.ErrorLogger.addValue(errorInfo)
                    updateViewState {
                        copy(isLoading = false, showSlidingContent = false)
                    }
                    sendEffect(ShowErrorDialogEffect(errorInfo.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Unexpected error - show generic error dialog
            val errorInfo = UnknownError(
                e,
                905,
                DialogContent.Error(responseCode = 905),
            )
            // Unlike the Failure branch, which records the ErrorInfo, this records the raw
            // exception.
            Logger.ErrorLogger.logException(e)
            updateViewState {
                copy(isLoading = false, showSlidingContent = false)
            }
            sendEffect(ShowErrorDialogEffect(errorInfo.dialogContent))
            Either.failure(errorInfo)
        }
    }
}
