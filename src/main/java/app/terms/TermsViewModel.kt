/*
 * Drives the terms screen. Events enter through handleAction, which launches a coroutine on the
 * injected dispatcher and either loads terms or sends a one-shot screen effect. A load either
 * replaces the view state with TermsContent or sends ShowErrorDialog, logging the error first.
 * Each time the view attaches, a fresh load starts.
 */
package app.terms

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.logging.Logger.ErrorLogger
import com.alleria.networking.api.models.Failure
import app.models.ResultFactory
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.TermsRepository
import app.theme.CardType
import app.theme.ThemeMarker
import com.alleria.account.core.impl.legaldocuments.LegalDocumentsOutput
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.navigation.api.state.NoStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import theme2.AppThemeProvider

class TermsViewModel(
    private val termsRepository: TermsRepository,
    private val appConfiguration: ThemeMarker,
    private val scope: CoroutineDispatcher
) : BaseViewModel<NoStateHolder, TermsState>(SavedStateHandle()) {

    init {
        initialize()
    }

    /**
     * Each event gets its own coroutine, so events are not queued; two quick LoadTerms events can
     * both fetch and both update the state.
     */
    fun handleAction(event: TermsEvent) {
        viewModelScope.launch(scope) {
            when (event) {
                is LoadTerms -> {
                    loadTerms()
                }
                is HandleUrlClick -> {
                    sendEffect(LaunchExternalWebView(event.url))
                }
                is CloseClicked -> {
                    sendEffect(SendOutput(LegalDocumentsOutput.CloseClicked))
                }
            }
        }
    }

    private suspend fun loadTerms() {
        // For the UberProCard brand nothing is fetched, and the state becomes TermsContent with
        // isUpc true and no terms.
        if ((appConfiguration as AppThemeProvider).brand == CardType.UberProCard) {
            updateViewState { TermsContent(isUpc = true) }
            return
        }
        try {
            // On Failure the view state is left as it was, and the dialog uses the content carried
            // by the error.
            when (val terms = termsRepository.termsManager.fetchTerms()) {
                is Success -> {
                    val termsList = terms.value
                    updateViewState { TermsContent(terms = termsList) }
                }
                is Failure -> {
                    ErrorLogger.logError(terms.error)
                    val dialogContent = terms.error.dialogContent
                    sendEffect(ShowErrorDialog(dialogContent))
                }
            }
        } catch (throwable: Exception) {
            // An exception thrown during the fetch becomes a generic error dialog with response
            // code 905.
            val dialogContent = DialogContent.Error(responseCode = 905)
            val result = UnknownError(throwable, 905, dialogContent)
            ErrorLogger.log(throwable)
            sendEffect(ShowErrorDialog(dialogContent = dialogContent))

            ResultFactory.failure(result)
        }
    }

    /**
     * Only attaching starts a load; detaching does nothing.
     */
    override fun onVisibilityChanged(isAttached: Boolean) {
        if (isAttached) {
            handleAction(LoadTerms)
        }
    }

    override fun createInitialState(): NoStateHolder = NoStateHolder

    /**
     * The state holder carries no data, so the mapped state is always InitialTermsState.
     */
    override fun toViewState(dialogType: NoStateHolder): TermsState {
        return InitialTermsState
    }
}
