/*
 * Runs the SSN entry step: submitSsn raises a flag in the view state, asks the unauthenticated
 * wallet repository for an account reservation using the input's account reference token and the
 * entered last four digits, and turns the outcome into an effect. On success it continues with the
 * reservation and the digits. A 409 failure routes to the already-active output, and any other
 * failure or thrown exception shows an error dialog. The flag is cleared again after either path
 * because the catch block does not rethrow.
 */
package com.alleria.onboarding.claimaccount.impl.ssn

import androidx.lifecycle.SavedStateHandle
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.logging.Logger
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.UnauthenticatedWalletRepository
import com.alleria.networking.api.models.failure

internal class SsnEntryViewModel(
    override val savedStateHandle: SavedStateHandle,
    private val scope: CoroutineScope,
    private val unauthenticatedWalletRepository: UnauthenticatedWalletRepository
) : BaseViewModel<NoStateHolder, SsnEntryViewState>(
    savedStateHandle
) {

    init {
        initialize()
    }

    suspend fun submitSsn(ssnLastFour: String) {
        // The first flag is true only while the request runs, and the closing update sets it back
        // to false; clearInput is passed through unchanged both times.
        updateViewState { SsnEntryViewState(true, clearInput) }
        try {
            // If the screen input is not an SsnEntryInput, the cast throws and the catch below
            // turns that into the error dialog.
            val input = input as SsnEntryInput
            val result = unauthenticatedWalletRepository.getAccountReservation(input.accountReferenceToken, ssnLastFour)
            when (result) {
                is Success -> sendEffect(SendOutput(SsnEntryOutput.Continue(result.value, ssnLastFour)))
                is Failure -> {
                    // Every failure is logged before the effect is chosen.
                    Logger.logError(result.error)
                    // 409: the account has already been activated
                    if (result.error.responseCode == 409) sendEffect(SendOutput(SsnEntryOutput.NavigateToAccountAlreadyActive))
                    else sendEffect(ShowErrorDialog(result.error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // The same response code goes on both the dialog content and the wrapped error.
            val dialogContent = DialogContent.Error(responseCode = 905)
            val error = UnknownError(e, responseCode = 905, dialogContent = dialogContent)
            Logger.logError(e)
            sendEffect(ShowErrorDialog(dialogContent))
            Either.failure(error)
        }
        updateViewState { SsnEntryViewState(false, clearInput) }
    }

    override fun createInitialState(): NoStateHolder = NoStateHolder

    /**
     * Ignores the state, so the view state starts with both flags false.
     */
    override fun toViewState(state: NoStateHolder): SsnEntryViewState = SsnEntryViewState(false, false)

    /** Runs each screen action in the view model's scope. */
    fun handleAction(action: SsnEntryAction) {
        viewModelScope.launch { handleActionCoroutine(action) }
    }
}
