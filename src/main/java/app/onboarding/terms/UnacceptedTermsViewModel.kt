/*
 * Coordinates a run of unaccepted-terms screens. It builds its state from the coordinator input's
 * terms, mapped by TermsDataMapper as BACKFILL terms, and moves through them one screen at a time,
 * storing the remaining terms before each NavigateToTerms effect. When no terms remain after a
 * continue click, or when onAccepted(true) is called, it launches a BlockerPayload effect through
 * TermsEffectHandler. acceptTerms submits the stored terms through the repository. On success it
 * resets the TermsCheckManager flags and finishes; on an error or exception it shows an error
 * dialog. The init block calls initialize() before any handler runs loadState.
 */
package app.onboarding.terms

import app.auth.TermsCheckManager
import app.dialog.state.CoordinatorViewState
import app.dialog.state.DialogType
import app.dialog.state.ViewState
import app.logging.Logger
import app.mvi.BaseViewModel
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import app.models.UnknownError
import com.alleria.networking.api.models.Success
import com.alleria.networking.api.models.failure
import app.repository.TermsRepository
import app.terms2.TermsType
import app.statements.ui.TermsDataMapper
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

/**
 * State is an UnacceptedTermsCoordinatorStateHolder with the terms still to show. View state is a
 * CoordinatorViewState: its first flag is true while a submission runs and false after, and every
 * update carries the overlay flag over.
 */
class UnacceptedTermsViewModel(
    val termsRepository: TermsRepository,
    val handleUnacceptedTerms: TermsCheckManager,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<DialogType, ViewState>(savedStateHandle) {
    init {
        initialize()
    }

    /**
     * A false value is ignored, so no effect is launched.
     */
    fun onAccepted(accepted: Boolean) {
        if (accepted)
            launchEffect(BlockerPayload)
    }

    /**
     * A ClassCastException is thrown if the input is not an UnacceptedTermsCoordinatorInput.
     */
    override fun createInitialState(): DialogType =
        TermsDataMapper.createTermsData(
            (input as UnacceptedTermsCoordinatorInput).terms,
            TermsType.BACKFILL,
        ).let(::UnacceptedTermsCoordinatorStateHolder)

    /**
     * The cast only checks the state type: the view state is always CoordinatorViewState(true,
     * false), whatever terms remain.
     */
    override fun toViewState(state: DialogType): ViewState =
        (state as UnacceptedTermsCoordinatorStateHolder).let {
            CoordinatorViewState(true, false)
        }

    internal suspend fun processOutput(output: GenericSimpleOutput) {
        // Any output other than a primary button click is logged as unexpected and finishes the
        // flow.
        if (output !is GenericSimpleOutput.PrimaryButtonClicked) {
            Logger.logError(IllegalStateException("Unexpected output"))
            sendEffect(FinishEffect)
            return
        }
        val coordinatorState = loadState() as UnacceptedTermsCoordinatorStateHolder
        // nextTermsInput splits the terms into the next screen's input and the remaining data; a
        // null input means nothing is left, so this path finishes, while handleTermsOutput
        // launches BlockerPayload instead.
        val (termsInput, termsData) = TermsDataMapper.nextTermsInput(coordinatorState.termsData)
        if (termsInput == null) {
            sendEffect(FinishEffect)
            return
        }
        // Keep the remaining terms for the next screen
        updateState { UnacceptedTermsCoordinatorStateHolder(termsData) }
        sendEffect(NavigateToTerms(termsInput))
    }

    internal suspend fun acceptTerms() {
        // The first flag is set before the network call, so the view shows the in-flight state
        // while submitTerms suspends.
        updateViewState { CoordinatorViewState(true, (this as CoordinatorViewState).isOverlayVisible) }
        try {
            // The cast is unchecked because of generic erasure, so wrong type arguments would not
            // fail here.
            @Suppress("UNCHECKED_CAST")
            val result = termsRepository.submitTerms(
                (loadState() as UnacceptedTermsCoordinatorStateHolder)
                    .termsData.terms,
            ) as Either<Unit, ErrorInfo>
            handleResult(result, true)
        } catch (e: Exception) {
            // Exceptions thrown by submitTerms or while handling its result end here, are logged,
            // and become an error dialog; the returned Failure is not used.
            handleException(e, true)
        }
    }

    private suspend inline fun handleResult(
        result: Either<Unit, ErrorInfo>,
        logErrors: Boolean,
    ) {
        when (result) {
            is Success -> {
                updateViewState { CoordinatorViewState(false, (this as CoordinatorViewState).isOverlayVisible) }
                // Success flips both TermsCheckManager flags before finishing: the terms screen
                // is no longer shown (deep links are dispatched again) and the next check may run.
                handleUnacceptedTerms.needsTermsCheck = true
                handleUnacceptedTerms.termsDialogShown = false
                sendEffect(FinishEffect)
            }

            is Failure -> {
                // The only shown caller passes true, so errors are always logged on this path.
                if (logErrors)
                    Logger.logError(result.error)
                updateViewState { CoordinatorViewState(false, (this as CoordinatorViewState).isOverlayVisible) }
                sendEffect(
                    ShowErrorDialog(
                        result.error.dialogContent,
                    )
                )
            }
        }
    }

    /**
     * Builds an UnknownError around the exception, clears the first flag and shows its dialog.
     */
    private suspend inline fun handleException(
        e: Exception,
        logErrors: Boolean,
    ): Either<Unit, ErrorInfo> {
        // 905 is the error code shown for unexpected failures
        val errorInfo = UnknownError(
            e,
            905,
            DialogContent.Error(responseCode = 905),
        )
        if (logErrors)
            Logger.logError(e)
        updateViewState { CoordinatorViewState(false, (this as CoordinatorViewState).isOverlayVisible) }
        sendEffect(
            ShowErrorDialog(
                errorInfo.dialogContent,
            )
        )
        return Either.failure(errorInfo)
    }

    internal suspend fun handleTermsOutput(output: TermsOutput) {
        when (output) {
            is TermsOutput.ContinueClicked -> {
                val coordinatorState = loadState() as UnacceptedTermsCoordinatorStateHolder
                val (termsInput, termsData) = TermsDataMapper.nextTermsInput(coordinatorState.termsData)
                if (termsInput == null) {
                    launchEffect(BlockerPayload)
                    return
                }
                // Keep the remaining terms for the next screen
                updateState { UnacceptedTermsCoordinatorStateHolder(termsData) }
                sendEffect(NavigateToTerms(termsInput))
            }

            is TermsOutput.BackClicked -> {
                // The state is written back unchanged before the back effect.
                updateState { this }
                sendEffect(BackEffect)
            }

            else -> {
                Logger.logError(IllegalStateException("Unexpected output"))
                sendEffect(FinishEffect)
            }
        }
    }

    fun launchEffect(effect: RetryAction) {
        // Runs in viewModelScope on the injected dispatcher, so the handler is cancelled when the
        // ViewModel is cleared; BlockerPayload is one RetryAction passed here.
        viewModelScope.launch(dispatcher) { TermsEffectHandler(effect, this@UnacceptedTermsViewModel).handle() }
    }
}
