/*
 * Drives a passcode reset flow: on first load it asks the server to send a reset code, then reacts
 * to passcode entry screens and submits the new passcode. Screen outputs arrive through
 * handleOutput, and actions arrive through sendEvent, which launches one coroutine per event on
 * the injected dispatcher. sendEvent routes each action to submitResetRequest, syviVia or
 * loadUserPreferences. The entered passcode is the only value carried between steps: handleOutput
 * holds it in the state holder and syviVia reads it. Each request method sets the view's loading
 * flag before its call, clears it afterwards, and reports failures as dialog effects rather than
 * throwing.
 */
package app.syvivia

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import auth.AuthHandler
import biometric.BiometricChecker
import app.theme.ThemeMarker
import app.dialog.state.CoordinatorViewState
import app.logging.Logger.ErrorLogger
import app.models.ErrorInfo
import com.alleria.networking.api.models.Failure
import com.alleria.networking.api.models.Success
import app.mvi.BaseViewModel
import app.repository.AuthRepository
import app.repository.ValviRixRepository
import app.v2users.V2UsersRepository
import app.repository.UserLocalStorageRepository
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.navigation.api.configuration.AnimationType
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.onboarding.base.impl.syvivia.coordinator.SyviViaCoordinatorInput
import com.alleria.onboarding.base.impl.syvivia.coordinator.SyviViaCoordinatorStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.async
import app.auth.storage.AuthLocalStorage
import com.alleria.networking.impl.manager.auth.model.SyviViaRequest
import kotlinx.coroutines.supervisorScope

class SyviViaCoordinatorViewModel(
    private val appConfiguration: ThemeMarker,
    private val authRepository: AuthRepository,
    private val v2UsersRepository: V2UsersRepository,
    private val userRepository: UserLocalStorageRepository,
    private val authHandler: AuthHandler,
    private val biometricsHandler: BiometricChecker,
    private val valviRixRepository: ValviRixRepository,
    private val dispatcher: CoroutineDispatcher,
    override val savedStateHandle: SavedStateHandle,
) : BaseViewModel<SyviViaCoordinatorStateHolder, CoordinatorViewState>(savedStateHandle) {

    init {
        initialize()
    }

    /**
     * Asks the server to send a reset code and shows the security check when the call succeeds;
     * forResend is false on first load and taken from RequestResetAction otherwise.
     */
    private suspend fun submitResetRequest(forResend: Boolean) {
        updateViewState { CoordinatorViewState(isContentVisible, true) }
        try {
            when (val result = authRepository.authManager.authService.resetAccessCode(2)) {
                is Success -> {
                    if (forResend) {
                        sendEffect(ShowSecurityCheckEffect)
                    } else {
                        sendEffect(ShowSecurityCheckEffect)
                    }
                }

                is Failure -> {
                    ErrorLogger.log(result.error)
                    // A 412 is handed on as an action; the loading state is left as it is
                    if (result.error.responseCode == 412) {
                        // PreconditionFailedAction goes through sendEvent's fallback branch to
                        // loadUserPreferences, whose final update clears the loading flag.
                        sendEvent(PreconditionFailedAction)
                        return
                    }
                    sendEffect(ShowErrorDialog(result.error.dialogContent, isTerminating = false))
                }
            }
        } catch (e: Exception) {
            handleUnexpectedError(e)
        }
        // Reached after success, a failure other than 412, or an exception, so the loading flag is
        // cleared on each of those paths.
        updateViewState { CoordinatorViewState(isContentVisible, false) }
    }

    private suspend fun loadUserPreferences() {
        try {
            when (val result = authRepository.authManager.getUserId()) {
                is Success -> {
                    // The address comes from the server: the stored copy is written only when home loads.
                    val newEmail = (v2UsersRepository.getUserDetails(result.value) as? Success)?.value?.email.orEmpty()

                    // A details result that is not Success, or one with no address, yields an
                    // empty string, so no dialog is shown and nothing is logged.
                    if (newEmail.isNotEmpty()) {
                        sendEffect(ShowEmailVerificationSentDialog(newEmail))
                    }
                }

                is Failure -> {
                    ErrorLogger.log(result.error)
                    sendEffect(ShowErrorDialog(result.error.dialogContent, isTerminating = false))
                }
            }
        } catch (e: Exception) {
            handleUnexpectedError(e)
        }
        updateViewState { CoordinatorViewState(isContentVisible, false) }
    }

    private suspend fun syviVia(action: CloseClickedAction) {
        // With no entered passcode the function returns before loading is set, so the view never
        // enters its loading state.
        val newPasscode = currentState().enteredPasscode ?: return
        updateViewState { CoordinatorViewState(isContentVisible, true) }
        try {
            // Both requests run concurrently; supervisorScope keeps one failing child from
            // cancelling the other, and an exception rethrown by await reaches the catch below.
            val (user, bio) = supervisorScope {
                // The user id is fetched once, before either request starts, because both requests
                // need it.
                val userId = authHandler.getUserId()
                val reset = async { authRepository.authManager.authService.confirmPasscodeReset(SyviViaRequest(newPasscode, userId), 2) }
                val settings = async { v2UsersRepository.getUserSettings(userId) }
                reset.await() to settings.await()
            }
            // The reset result is checked first, so a failed reset is reported even when the
            // settings call succeeded; local state changes only when both succeed.
            when (user) {
                is Success -> when (bio) {
                    is Success -> {
                        // The launch lock flag is copied from the fetched settings before the
                        // passcode is stored or the stored data is cleared.
                        authRepository.saveAuthState { it[AuthLocalStorage.IS_ON_LAUNCH_LOCK_ENABLED] = bio.value.isLaunchLockEnabled }
                        // When biometrics can authenticate, the new passcode is registered with
                        // valviRixRepository; otherwise its data is cleared, apart from whatever
                        // clearAllWithExceptions keeps.
                        if (biometricsHandler.canAuthenticate()) {
                            valviRixRepository.registerPasscode(newPasscode)
                        } else {
                            valviRixRepository.updateValviRixAsync { it.clearAllWithExceptions() }
                        }
                        sendEffect(PasscodeFinish(true))
                    }

                    is Failure -> handleFailure(bio.error)
                }

                is Failure -> handleFailure(user.error)
            }
        } catch (e: Exception) {
            handleUnexpectedError(e)
        }
        updateViewState { CoordinatorViewState(isContentVisible, false) }
    }

    /**
     * Logs the error and shows a dialog. For example, a 410 picks the fixed resource strings with
     * dismissOnBackPressed false, so isTerminating is true; any other code uses the server's
     * dialog content with isTerminating false.
     */
    private suspend fun handleFailure(error: ErrorInfo) {
        ErrorLogger.log(error)
        // A 410 gets a fixed dialog that is not dismissed on back press
        val (dialogContent, dismissOnBackPressed) = if (error.responseCode == 410) {
            DialogContent.Error(
                StringOrResValue.ResValue(2131952635),
                StringOrResValue.ResValue(2131953272),
            ) to false
        } else {
            error.dialogContent to true
        }
        sendEffect(ShowErrorDialog(dialogContent, isTerminating = !dismissOnBackPressed))
    }

    // Shows the generic error dialog for an exception thrown while handling a request
    private suspend fun handleUnexpectedError(e: Exception) {
        // Exceptions get a dialog built only from a fixed response code, and that dialog never
        // ends the flow.
        val dialogContent = DialogContent.Error(responseCode = 905)
        ErrorLogger.log(e)
        sendEffect(ShowErrorDialog(dialogContent, isTerminating = false))
    }

    private suspend fun handleOutput(output: PasscodeEntryOutput) {
        when (output) {
            is PasscodeEntryOutput.Continue -> {
                val newPasscode = output.enteredPasscode
                // Example: needsConfirm true with a null passcode skips this branch; if fromError
                // is false, null is stored and CloseClickedAction is sent, and syviVia then
                // returns without making a request.
                if (output.needsConfirm && newPasscode != null) {
                    val input = currentState().let { state ->
                        PasscodeEntryInput(
                            flow = PasscodeEntryFlow.Confirm(
                                enteredPasscode = newPasscode,
                                forReset = true,
                                forLogin = state.forLogin,
                            ),
                            showBack = true,
                            showClose = false,
                        )
                    }
                    // The confirmation screen is pushed with back shown and close hidden, and it
                    // carries forLogin over from the initial state.
                    sendEffect(NavigateToPasscodeEntry(input, AnimationType.Push, false))
                } else if (output.fromError) {
                    sendEffect(PasscodeFinish(false))
                } else {
                    // The passcode is kept in state before the request so syviVia can read
                    // it later.
                    updateState { copy(enteredPasscode = newPasscode) }
                    sendEvent(CloseClickedAction)
                }
            }

            is PasscodeEntryOutput.BackClicked -> sendEffect(BackEffect)
            is PasscodeEntryOutput.CloseClicked -> sendEffect(PasscodeFinish(false))
            else -> {
                // Any other output is logged as unexpected and ends the flow as unsuccessful.
                ErrorLogger.log(IllegalStateException("Unexpected output"))
                sendEffect(PasscodeFinish(false))
            }
        }
    }

    /**
     * The state holder is ignored: the view state built here is always visible and not loading,
     * and loading changes come only from updateViewState calls.
     */
    override fun toViewState(state: SyviViaCoordinatorStateHolder): CoordinatorViewState {
        return CoordinatorViewState(true, false)
    }

    override fun load(isFirstLoad: Boolean) {
        when (isFirstLoad) {
            // The reset code request is sent once, when the flow first starts (coming back from
            // the mail app sends none; the resend action asks for another).
            true -> viewModelScope.launch(dispatcher) { submitResetRequest(false) }
            else -> Unit
        }
    }

    override fun createInitialState(): SyviViaCoordinatorStateHolder {
        // forLogin comes from the coordinator input, and the cast throws ClassCastException if
        // input is any other type. enteredPasscode starts null, so syviVia does nothing until
        // handleOutput stores a passcode.
        return SyviViaCoordinatorStateHolder(forLogin = (input as SyviViaCoordinatorInput).forLogin, enteredPasscode = null)
    }

    fun sendEvent(event: SyviViaEvent) {
        // Each event gets its own coroutine, so two events sent in quick succession may run their
        // requests at the same time.
        viewModelScope.launch(dispatcher) {
            when (event) {
                is CloseClickedAction -> syviVia(event)
                is RequestResetAction -> submitResetRequest(event.forResend)
                else -> loadUserPreferences()
            }
        }
    }
}
