package com.alleria.disputes.impl.disputecenter

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.models.Failure
import app.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.disputes.api.disputecenter.DisputeCenterInput
import com.alleria.disputes.api.disputecenter.DisputeCenterOutput
import com.alleria.navigation.api.state.NoStateHolder
import common.logError
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import logging.Logger
import app.repository.QuavoRepository

internal class DisputeCenterViewModel(
    private val disputesRepository: QuavoRepository,
    override val savedStateHandle: SavedStateHandle,
    private val coroutineContext: CoroutineDispatcher,
) : BaseViewModel<DisputeCenterViewState, DisputeCenterEffect, DisputeCenterAction, NoStateHolder>(
    savedStateHandle
) {
    init {
        initialize()
    }

    override fun createStateHolder() = NoStateHolder

    @Suppress("FunctionOnlyReturningConstant")
    override fun createViewState(dialogType: NoStateHolder) =
        DisputeCenterViewState(null, true)

    /**
     * Only the first load fetches; later loads keep the current state.
     */
    override fun onLoad(isFirstLoad: Boolean) {
        if (isFirstLoad) {
            handleAction(DisputeCenterLoadAction)
        }
    }

    fun handleAction(action: DisputeCenterAction) {
        // Each action runs in its own coroutine on the injected dispatcher, so two loads can
        // overlap.
        viewModelScope.launch(coroutineContext) {
            when (action) {
                is DisputeCenterLoadAction -> fetchDisputes()
                is DisputeCenterBackAction -> effect(SendOutput(DisputeCenterOutput.Finished))
                is DisputeCenterRetryAction -> updateViewState { copy(isLoading = false) }
            }
        }
    }

    suspend fun fetchDisputes() {
        try {
            // The repository call is chosen by the input option; the when is exhaustive over the
            // sealed input.
            val result = when (currentOption()) {
                is DisputeCenterInput.Intake -> disputesRepository.getIntakes()
                is DisputeCenterInput.Cases -> disputesRepository.getCases()
            }
            when (result) {
                is Success -> updateViewState { copy(url = result.value) }
                is Failure -> {
                    Logger.logError(result.error)
                    updateViewState { copy(isLoading = false) }
                    effect(ShowErrorDialog(result.error.errorDialogContent))
                }
            }
        } catch (exception: Exception) {
            // Any exception thrown by the fetch becomes an UnknownError with code 905 so the user
            // still sees an error dialog.
            val error = UnknownError(exception, 905, DialogContent.Error(code = 905))
            Logger.logException(exception)
            updateViewState { copy(isLoading = false) }
            effect(ShowErrorDialog(error.errorDialogContent))
        }
    }
}
