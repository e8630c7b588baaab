package com.alleria.signature.impl

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import apiresult.failure
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.networking.api.models.Either
import com.alleria.signature.api.SignatureInput
import extensions.logFailure
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import logging.Logger
import app.repository.UnauthenticatedTermsRepository
import app.mvi.BaseViewModel

internal class SignatureViewModel(
    private val unauthenticatedTermsRepository: UnauthenticatedTermsRepository,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher
) : BaseViewModel<SignatureInput, SignatureStateHolder, SignatureViewState, SignatureEffect>(savedStateHandle) {
    override fun createInitialState() = SignatureStateHolder(input.disclaimer)
    /**
     * showClear starts false because the pad is empty when the screen opens, and url is null until
     * fetchTerms succeeds.
     */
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
                    // Only the entry named exactly "TERMS_OF_SERVICE" is used; if none matches,
                    // url stays null.
                    val terms = termsResult.value.find { it.name == "TERMS_OF_SERVICE" }
                    if (terms != null) {
                        updateViewState { copy(url = terms.url) }
                    }
                }
                is Failure -> {
                    // A failed result leaves url unchanged, so the terms link stays unavailable.
                    Logger.logFailure(termsResult.value)
                }
            }
        } catch (e: Exception) {
            // Exceptions from the repository are caught so the launched coroutine does not crash;
            // the error is only logged, and the built failure value is discarded.
            val error = UnknownError(e, 905, DialogContent.Error(code = 905))
            Logger.d(e)
            Either.failure(error)
        }
    }

    init {
        initialize()
    }
    override fun startCollecting(isNavigateBack: Boolean) {
        // Terms are fetched only when isNavigateBack is true; otherwise url stays null.
        if (isNavigateBack) {
            viewModelScope.launch(dispatcher) {
                handleSignatureEvent(FetchTerms, this@SignatureViewModel)
            }
        }
    }
}
