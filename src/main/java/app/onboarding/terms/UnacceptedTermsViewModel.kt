package app.onboarding.terms

import app.auth.TermsCheckManager
import app.common.reportError
import app.dialog.state.CoordinatorViewState
import app.dialog.state.DialogType
import app.dialog.state.ViewState
import app.logging.Logger
import app.mvi.BaseViewModel
import app.models.ErrorInfo
import app.models.Failure
import app.models.GenericError
import app.models.Success
import app.models.failure
import app.navigation.SimpleOutput
import app.repository.TermsRepository
import app.terms.TermsFlowOutput
import app.terms2.TermsType
import app.statements.ui.TermsDataMapper
import app.util.logError
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.networking.api.models.Either
import com.alleria.onboarding.base.api.terms.TermsOutput
import com.alleria.onboarding.base.impl.terms.UnacceptedTermsCoordinatorInput
import com.alleria.onboarding.base.impl.terms.UnacceptedTermsCoordinatorStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class UnacceptedTermsViewModel(
    val termsRepository: TermsRepository,
    val handleUnacceptedTerms: TermsCheckManager,
    private val dispatcher: CoroutineDispatcher,
    private val savedStateHandle: SavedStateHandle,
) : BaseViewModel(savedStateHandle) {
    init {
        initialize()
    }

    override fun getSavedStateHandle(): SavedStateHandle = savedStateHandle

    override fun onAccepted(accepted: Boolean) {
        // A refusal sends no effect, so the user stays on the current screen.
        if (accepted)
            launchEffect(CoordinatorEffect.Accepted)
    }

    /**
     * The initial state is built from the input's terms as backfill terms, so input must be an
     * UnacceptedTermsCoordinatorInput or this cast throws.
     */
    override fun createInitialState(): DialogType =
        TermsDataMapper.createTermsData(
            (input as UnacceptedTermsCoordinatorInput).terms,
            TermsType.BACKFILL,
        ).let(::UnacceptedTermsCoordinatorStateHolder)

    /**
     * The holder is only cast to check its type; the view state always starts as a default
     * CoordinatorViewState.
     */
    override fun toViewState(state: DialogType): ViewState =
        (state as UnacceptedTermsCoordinatorStateHolder).let {
            CoordinatorViewState()
        }

    private suspend fun processOutput(output: SimpleOutput) {
        // Only the primary button continues the terms sequence; any other output is logged and
        // ends the journey instead of leaving the user stuck.
        if (output !is GenericSimpleOutput.PrimaryButtonClicked) {
            Logger.logError(IllegalStateException("Unexpected output"))
            sendEffect(JourneyStateEffect.FinishEffect)
            return
        }
        val coordinatorState = loadState() as UnacceptedTermsCoordinatorStateHolder
        // nextTermsInput splits the pending terms into the screen to show now and the rest; a null
        // input means nothing is left, so the journey finishes.
        val (termsInput, termsData) = TermsDataMapper.nextTermsInput(coordinatorState.termsData)
        if (termsInput == null) {
            sendEffect(JourneyStateEffect.FinishEffect)
            return
        }
        // Keep the remaining terms for the next screen
        updateState { UnacceptedTermsCoordinatorStateHolder(termsData) }
        sendEffect(JourneyStateEffect.NavigateToTerms(termsInput))
    }

    private suspend fun acceptTerms() {
        // Visibility is turned on before the submit call, and every exit path (success, failure,
        // exception) turns it off again before sending its effect.
        updateViewState {
            copy(
                isContentVisible = true,
            )
        }
        try {
            val result = termsRepository.submitTerms(
                (loadState() as UnacceptedTermsCoordinatorStateHolder)
                    .termsData.terms,
            )
            // Errors from a returned Failure are logged through logError, while thrown exceptions
            // go to handleException and are shown with the generic code.
            handleResult(result, true)
        } catch (e: Exception) {
            handleException(e, true)
        }
    }

    private suspend inline fun handleResult(
        result: Either<ErrorInfo, Unit>,
        logErrors: Boolean,
    ) {
        when (result) {
            is Success -> {
                updateViewState {
                    copy(
                        isContentVisible = false,
                    )
                }
                // Success flips both TermsCheckManager flags before finishing, so whoever reads
                // them after this flow goes to sign-in instead of resuming the pending auth
                // callback.
                handleUnacceptedTerms.shouldNavigateToSignIn = true
                handleUnacceptedTerms.shouldProcessAuthCallback = false
                sendEffect(JourneyStateEffect.FinishEffect)
            }

            is Failure -> {
                if (logErrors)
                    Logger.logError(result.error)
                updateViewState {
                    copy(
                        isContentVisible = false,
                    )
                }
                sendEffect(
                    JourneyStateEffect.ShowErrorDialog(
                        result.error.dialogContent,
                    )
                )
            }
        }
    }

    private suspend inline fun handleException(
        e: Exception,
        logErrors: Boolean,
    ): Either<ErrorInfo, Unit> {
        // 905 is the error code shown for unexpected failures
        val errorInfo = GenericError(
            e,
            905,
            DialogContent.Error(code = 905),
        )
        if (logErrors)
            Logger.logError(e)
        updateViewState {
            copy(
                isContentVisible = false,
            )
        }
        sendEffect(
            JourneyStateEffect.ShowErrorDialog(
                errorInfo.dialogContent,
            )
        )
        // The result is returned as a failure, but the dialog has already been sent here, so a
        // caller must not show a second one.
        return Either.failure(errorInfo)
    }

    private suspend fun handleTermsOutput(output: TermsFlowOutput) {
        when (output) {
            is TermsOutput.ContinueClicked -> {
                val coordinatorState = loadState() as UnacceptedTermsCoordinatorStateHolder
                // Same split as processOutput, but once the terms run out the coordinator is told
                // they are completed rather than finishing outright, so acceptance can follow.
                val (termsInput, termsData) = TermsDataMapper.nextTermsInput(coordinatorState.termsData)
                if (termsInput == null) {
                    launchEffect(CoordinatorEffect.TermsCompleted)
                    return
                }
                // Keep the remaining terms for the next screen
                updateState { UnacceptedTermsCoordinatorStateHolder(termsData) }
                sendEffect(JourneyStateEffect.NavigateToTerms(termsInput))
            }

            is TermsOutput.BackClicked -> {
                // Re-emits the unchanged state before going back, so the holder keeps the terms
                // still left to show.
                updateState { it }
                sendEffect(JourneyStateEffect.BackEffect)
            }

            else -> {
                reportError("Unexpected output", Logger)
                sendEffect(JourneyStateEffect.FinishEffect)
            }
        }
    }

    fun launchEffect(effect: CoordinatorEffect) {
        // Effects run on the injected dispatcher inside viewModelScope and are dropped when the
        // view model is cleared.
        viewModelScope.launch(dispatcher) { handleEffect(effect) }
    }
}
