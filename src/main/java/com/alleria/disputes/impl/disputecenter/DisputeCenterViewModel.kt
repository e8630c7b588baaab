/*
 * Loads the URL that the dispute center shows, based on whether the screen input is Intake or
 * Cases. The first load dispatches a load action, which calls the matching repository method.
 * Success stores the returned value as the URL. A failure, or any exception, stops loading and
 * emits an error-dialog effect. Each action runs in a coroutine on the injected dispatcher.
 */
package com.alleria.disputes.impl.disputecenter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.disputes.api.disputecenter.DisputeCenterInput
import com.alleria.disputes.api.disputecenter.DisputeCenterOutput
import com.alleria.navigation.api.state.NoStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import logging.Logger
import app.repository.QuavoRepository

internal class DisputeCenterViewModel(
    private val disputesRepository: QuavoRepository,
    override val savedStateHandle: SavedStateHandle,
    private val coroutineContext: CoroutineDispatcher,
) : BaseViewModel<NoStateHolder, DisputeCenterViewState>(
    savedStateHandle
) {
    init {
        initialize()
    }

    override fun createInitialState() = NoStateHolder

    /**
     * Ignores the holder and always starts with no URL and loading set to true.
     */
    @Suppress("FunctionOnlyReturningConstant")
    override fun toViewState(state: NoStateHolder) =
        DisputeCenterViewState(null, true)

    override fun load(isFirstLoad: Boolean) {
        // Later loads do nothing, so the fetch runs once per view model.
        if (isFirstLoad) {
            handleAction(DisputeCenterLoadAction)
        }
    }

    fun handleAction(action: DisputeCenterAction) {
        viewModelScope.launch(coroutineContext) {
            when (action) {
                is DisputeCenterLoadAction -> fetchDisputes()
                is DisputeCenterBackAction -> sendEffect(SendOutput(DisputeCenterOutput.Finished))
                is DisputeCenterRetryAction -> updateViewState { copy(isLoading = false) }
            }
        }
    }

    suspend fun fetchDisputes() {
        try {
            // If input is not a DisputeCenterInput, the cast throws, and the catch below turns
            // that into the 905 error dialog.
            val result = when (input as DisputeCenterInput) {
                is DisputeCenterInput.Intake -> disputesRepository.getIntakes()
                is DisputeCenterInput.Cases -> disputesRepository.getCases()
            }
            when (result) {
                is Success -> updateViewState { copy(url = result.value) }
                is Failure -> {
                    Logger.logError(result.error)
                    updateViewState { copy(isLoading = false) }
                    sendEffect(ShowErrorDialog(result.error.dialogContent))
                }
            }
        } catch (exception: Exception) {
            // Any exception from the repository or the cast becomes an UnknownError with code 905,
            // shown the same way as a failure.
            val error = UnknownError(exception, 905, DialogContent.Error(responseCode = 905))
            Logger.logException(exception)
            updateViewState { copy(isLoading = false) }
            sendEffect(ShowErrorDialog(error.dialogContent))
        }
    }
}
