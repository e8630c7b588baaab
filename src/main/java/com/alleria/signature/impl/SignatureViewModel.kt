/*
 * Holds the signature screen's state and routes its events. The initial holder takes the
 * disclaimer from `input` cast to SignatureInput, and the first view state has showClear false and
 * url null. Both handleAction and the first load launch handleSignatureEvent in viewModelScope on
 * the injected dispatcher. That handler calls back into fetchTerms, sendEffect or the view state
 * flow.
 */
package com.alleria.signature.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import com.alleria.networking.api.models.failure
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.alleria.signature.api.SignatureInput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import logging.Logger
import app.repository.UnauthenticatedTermsRepository
import app.mvi.BaseViewModel

internal class SignatureViewModel(
    private val unauthenticatedTermsRepository: UnauthenticatedTermsRepository,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher
) : BaseViewModel<SignatureStateHolder, SignatureViewState>(savedStateHandle) {
    override fun createInitialState() = SignatureStateHolder((input as SignatureInput).disclaimer)
    override fun toViewState(holder: SignatureStateHolder) = SignatureViewState(
        showClear = false,
        disclaimer = holder.disclaimer,
        url = null
    )

    /**
     * Loads the terms of service URL into the view state. Failures and exceptions are logged.
     */
    suspend fun fetchTerms() {
        try {
            when (val termsResult = unauthenticatedTermsRepository.unauthenticatedTermsManager.getTerms()) {
                is Success -> {
                    // Only the first term named TERMS_OF_SERVICE is used; if none matches, url
                    // stays null.
                    val terms = termsResult.value.find { it.name == "TERMS_OF_SERVICE" }
                    if (terms != null) {
                        updateViewState { copy(url = terms.url) }
                    }
                }
                is Failure -> {
                    // A failed result is only logged, so url keeps its previous value.
                    Logger.logFailure(termsResult.error)
                }
            }
        } catch (e: Exception) {
            // Exceptions from getTerms land here: the exception is logged and the view state is
            // not changed.
            val error = UnknownError(e, 905, DialogContent.Error(responseCode = 905))
            Logger.d(e)
            Either.failure(error)
        }
    }

    init {
        initialize()
    }

    /** Handles one event of the screen on the view model's dispatcher. */
    fun handleAction(event: SignatureEvent) {
        // Each event gets its own coroutine, so a slow fetchTerms does not block later clicks.
        viewModelScope.launch(dispatcher) { handleSignatureEvent(event, this@SignatureViewModel) }
    }
    override fun load(isFirstLoad: Boolean) {
        // Terms are fetched on the first load only; until then url stays null.
        if (isFirstLoad) {
            // Later loads with isFirstLoad false start nothing, so terms are fetched once per view
            // model.
            viewModelScope.launch(dispatcher) {
                handleSignatureEvent(FetchTerms, this@SignatureViewModel)
            }
        }
    }
}
