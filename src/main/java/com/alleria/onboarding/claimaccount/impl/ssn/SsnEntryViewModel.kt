package com.alleria.onboarding.claimaccount.impl.ssn

import androidx.lifecycle.SavedStateHandle
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.networking.api.models.Either
import kotlinx.coroutines.CoroutineScope
import logging.Logger
import app.models.Failure
import app.models.Success
import app.models.UnknownError
import models.failure
import app.mvi.BaseViewModel
import app.repository.UnauthenticatedWalletRepository
import util.addValue

internal class SsnEntryViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val scope: CoroutineScope,
    private val unauthenticatedWalletRepository: UnauthenticatedWalletRepository
) : BaseViewModel<SsnEntryViewState, SsnEntryEvent, SsnEntryComponent, SsnEntryOutput, SsnEntryDialog, SsnEntryInput, NoStateHolder>(
    savedStateHandle
) {
    override fun stateHandle(): SavedStateHandle = savedStateHandle

    init {
        initialize()
    }

    private suspend fun submitSsn(ssnLastFour: String) {
        // The overlay is raised before the request and lowered after the try/catch, so it clears
        // on success, failure and thrown exceptions alike.
        _viewState.emit(viewState().value.copy(showLoadingOverlay = true))
        try {
            val input = input()
            val result = unauthenticatedWalletRepository.getAccountReservation(input.accountReferenceToken, ssnLastFour)
            when (result) {
                is Success -> sendEvent(SendOutput(SsnEntryOutput.Continue(result.value, ssnLastFour)))
                is Failure -> {
                    // Every repository failure is logged before choosing between navigation and an
                    // error dialog.
                    Logger.errorLogger.addValue(result.error)
                    // 409: the account has already been activated
                    if (result.error.responseCode == 409) sendEvent(SendOutput(SsnEntryOutput.NavigateToAccountAlreadyActive))
                    else sendEvent(ShowErrorDialog(result.error.dialogContent))
                }
            }
        } catch (e: Exception) {
            // Thrown exceptions share one dialog with response code 905, unlike repository
            // failures, which carry their own dialog content.
            val dialogContent = DialogContent.Error(responseCode = 905)
            val error = UnknownError(e, responseCode = 905, dialogContent = dialogContent)
            Logger.errorLogger.d(e)
            sendEvent(ShowErrorDialog(dialogContent))
            // This value is discarded; the user sees only the dialog sent above.
            Either.failure(error)
        }
        _viewState.emit(viewState().value.copy(showLoadingOverlay = false))
    }

    override fun initialStateHolder(): NoStateHolder? = NoStateHolder

    /**
     * The view state keeps no saved fields, so the initial state never depends on the holder.
     */
    override fun initialViewState(state: NoStateHolder?): SsnEntryViewState = SsnEntryViewState(false, false)
}
