package app.onboarding.passcode

import analytics.EventTracker
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import auth.AuthHandler
import biometric.BiometricChecker
import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.androidextensions.api.util.StringOrResValue
import com.alleria.networking.api.models.Either
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryStateHolder
import config.AppConfiguration
import extensions.addValue
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import logging.ErrorLogger
import app.models.Failure
import app.models.NTuple2
import app.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.AuthRepository
import app.repository.ValviRixRepository
import app.repository.UserDetailsRepository
import app.dialog.state.DialogType
import app.dialog.state.ViewStateMarker

class PasscodeEntryViewModel(
    private val authRepository: AuthRepository,
    private val v2UsersRepository: UserDetailsRepository,
    private val analytics: EventTracker,
    private val appConfiguration: AppConfiguration,
    private val authHandler: AuthHandler,
    private val biometricsHandler: BiometricChecker,
    private val valviRixRepository: ValviRixRepository,
    private val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel<PasscodeMarker, ViewStateMarker, DialogType, PasscodeEntryEffect>(savedStateHandle) {

    init {
        initialize()
    }

    override fun getSavedStateHandle(): SavedStateHandle = savedStateHandle

    /**
     * Every time the screen becomes visible, the onboarding step is tracked again, so returning to
     * it records the event more than once.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            dispatchAction(ContinueEvent)
        }
    }

    /**
     * The input must be a PasscodeEntryInput; any other type throws ClassCastException on
     * creation.
     */
    override fun createInitialState(): DialogType {
        val input = input as PasscodeEntryInput
        return PasscodeEntryStateHolder(
            flow = input.flow,
            overrideForgotPasscodeClicked = input.overrideForgotPasscodeClicked,
            showBack = input.showBack,
            showClose = input.showClose,
            showBrandBackground = input.showBrandBackground,
        )
    }

    /**
     * Loading and clearInput always start false here; only the submit and validate paths change
     * them.
     */
    override fun mapToViewState(state: DialogType): ViewStateMarker {
        val model = state as PasscodeEntryStateHolder
        return PasscodeEntryViewState(
            isLoading = false,
            flow = model.flow,
            showBack = model.showBack,
            showClose = model.showClose,
            showBrandBackground = model.showBrandBackground,
            clearInput = false,
        )
    }

    /**
     * Each action runs in its own coroutine on the injected dispatcher, so two quick clicks can
     * run two network submissions in parallel.
     */
    fun dispatchAction(action: PasscodeMarker) {
        viewModelScope.launch(dispatcher) {
            when (action) {
                is ContinueEvent -> handleOnboardingStep()

                is HandleBackClick -> emitBackClicked()

                is HandleContinueClick -> handleFlowAction(action)

                is HandleForgotPasscodeClick -> {
                    handleForgotPasscode()
                }

                is UpdateStoredPasscodeAndContinue -> {
                    storeBiometricPasscode(action.passcode)
                }
            }
        }
    }

    suspend fun submitPasscode(passcode: String) {
        // The view state is cast to PasscodeEntryViewState; any other ViewStateMarker in state
        // here would throw before the try block.
        _viewState.emit((getState().value as PasscodeEntryViewState).copy(isLoading = true))
        try {
            // The create call and the settings fetch run concurrently inside coroutineScope, so an
            // exception from either cancels the other and lands in the catch below.
            val (authState, userSettings) = coroutineScope {
                val authCall = async { authRepository.createPasscode(passcode) }
                val settingsCall = async { v2UsersRepository.getUserSettings() }
                NTuple2(authCall.await(), settingsCall.await())
            }
            // Both calls must succeed before anything is saved or the flow continues; a failure in
            // either shows an error and leaves the auth state unsaved.
            when (authState) {
                is Success -> {
                    when (userSettings) {
                        is Success -> {
                            val result = NTuple2(authState.value, userSettings.value)
                            val settings = userSettings.value
                            authRepository.saveAuthState { v2UsersRepository.setCachedUserSettings(settings) }
                            // Continuing is routed through dispatchAction, so the passcode is
                            // stored for biometrics and Continue is emitted from a new coroutine,
                            // not inline.
                            dispatchAction(UpdateStoredPasscodeAndContinue(passcode = passcode))
                            _viewState.emit((getState().value as PasscodeEntryViewState).copy(isLoading = false))
                            // The Either value is discarded; callers of submitPasscode get no
                            // result, only the effects and view-state emissions.
                            Either.success(result)
                        }
                        is Failure -> {
                            // A settings failure after a successful create still logs the user out
                            // on close, because the new passcode cannot be followed by a saved
                            // auth state.
                            addValue(ErrorLogger, userSettings.error)
                            sendEffect(ErrorDialogEffect(userSettings.error.dialogContent, logoutOnClose = true))
                            // Here clearInput is true so the user re-enters the passcode from
                            // scratch, unlike the verify path, which keeps the entered digits.
                            _viewState.emit(((getState().value) as PasscodeEntryViewState).copy(isLoading = false, clearInput = true))
                        }
                    }
                }
                is Failure -> {
                    addValue(ErrorLogger, authState.error)
                    sendEffect(ErrorDialogEffect(authState.error.dialogContent, logoutOnClose = true))
                    _viewState.emit(((getState().value) as PasscodeEntryViewState).copy(isLoading = false, clearInput = true))
                }
            }
        } catch (unknown: Exception) {
            // Code 905 for unknown
            val dialogContent = DialogContent.Error(code = 905)
            UnknownError(unknown, errorCode = 905, dialogContent = dialogContent).let {
                ErrorLogger.d(unknown)
                sendEffect(ErrorDialogEffect(dialogContent, logoutOnClose = true))
                _viewState.emit((getState().value as PasscodeEntryViewState).copy(isLoading = false, clearInput = true))
                Either.failure(it)
            }
        }
    }

    suspend fun validatePasscode(passcode: String) {
        _viewState.emit((getState().value as PasscodeEntryViewState).copy(isLoading = true))
        try {
            // Same concurrent pattern as submitPasscode, but with verify instead of create.
            val (authState, userSettings) = coroutineScope {
                val authCall = async { authRepository.verifyPasscode(passcode) }
                val settingsCall = async { v2UsersRepository.getUserSettings() }
                NTuple2(authCall.await(), settingsCall.await())
            }
            when (authState) {
                is Success -> {
                    when (userSettings) {
                        is Success -> {
                            val result = NTuple2(authState.value, userSettings.value)
                            val settings = userSettings.value
                            // Login happens before the auth state is saved, so saveAuthState runs
                            // with the user already logged in.
                            authHandler.login(authState.value)
                            authRepository.saveAuthState { v2UsersRepository.setCachedUserSettings(settings) }
                            // After a successful verify the device is marked as not registered.
                            authRepository.hasRegisteredDevice = false
                            dispatchAction(UpdateStoredPasscodeAndContinue(passcode = passcode))
                            _viewState.emit((getState().value as PasscodeEntryViewState).copy(isLoading = false))
                            Either.success(result)
                        }
                        is Failure -> {
                            addValue(ErrorLogger, userSettings.error)
                            // Verification failures keep the session (logoutOnClose = false) and
                            // keep the input, letting the user retry without being signed out.
                            sendEffect(ErrorDialogEffect(userSettings.error.dialogContent, logoutOnClose = false))
                            _viewState.emit(((getState().value) as PasscodeEntryViewState).copy(isLoading = false, clearInput = false))
                        }
                    }
                }
                is Failure -> {
                    addValue(ErrorLogger, authState.error)
                    sendEffect(ErrorDialogEffect(authState.error.dialogContent, logoutOnClose = false))
                    _viewState.emit(((getState().value) as PasscodeEntryViewState).copy(isLoading = false, clearInput = false))
                }
            }
        } catch (unknown: Exception) {
            // Code 905 for unknown
            val dialogContent = DialogContent.Error(code = 905)
            UnknownError(unknown, errorCode = 905, dialogContent = dialogContent).let {
                ErrorLogger.d(unknown)
                sendEffect(ErrorDialogEffect(dialogContent, logoutOnClose = false))
                _viewState.emit((getState().value as PasscodeEntryViewState).copy(isLoading = false, clearInput = false))
                Either.failure(it)
            }
        }
    }

    private suspend fun emitBackClicked() {
        (stateholder() as PasscodeEntryStateHolder).flow.analyticsLabel?.let {
            trackPasscodeEntered(it)
        }

        sendEffect(OutputEffect(PasscodeEntryOutput.BackClicked))
    }

    /**
     * Add passes the passcode straight on; Confirm checks it against the first entry; Verify
     * either passes it on or checks it with the server.
     */
    private suspend fun handleFlowAction(stateEvent: HandleContinueClick) {
        val flow = (stateholder() as PasscodeEntryStateHolder).flow

        // Analytics are sent before branching, so a mismatched confirmation records both the flow
        // event and the error event.
        trackPasscodeEntered(flow.analyticsName)

        when (flow) {
            is PasscodeEntryFlow.Add -> {
                sendEffect(OutputEffect(PasscodeEntryOutput.Continue(stateEvent.passcode)))
            }
            is PasscodeEntryFlow.Confirm -> {
                // Only an exact match with the passcode from the Add step counts; a reset flow
                // continues without calling the server.
                if (stateEvent.passcode == flow.enteredPasscode) {
                    if (flow.forReset) {
                        sendEffect(
                            OutputEffect(PasscodeEntryOutput.Continue(stateEvent.passcode)),
                        )
                    } else {
                        submitPasscode(stateEvent.passcode)
                    }
                } else {
                    trackPasscodeEntered("onboardingV2:security|passcodeConfirm:passcode.error")
                    // Title and message string resources of the confirmation mismatch dialog
                    sendEffect(
                        ErrorDialogEffect(
                            dialogContent = DialogContent.Error(
                                title = StringOrResValue.ResValue(2131952997),
                                message = StringOrResValue.ResValue(2131952994),
                            ),
                            logoutOnClose = false,
                        ),
                    )
                }
            }
            is PasscodeEntryFlow.Verify -> {
                // In find-account mode the passcode is handed to the caller unchecked.
                if (flow.forFindAccount) {
                    sendEffect(
                        OutputEffect(PasscodeEntryOutput.Continue(stateEvent.passcode)),
                    )
                } else {
                    validatePasscode(stateEvent.passcode)
                }
            }
        }
    }

    private suspend fun handleForgotPasscode() {
        sendEffect(
            (stateholder() as PasscodeEntryStateHolder).let {
                if (it.overrideForgotPasscodeClicked) {
                    OutputEffect(PasscodeEntryOutput.ForgotPasscodeClickedOverride)
                } else {
                    // The reset screen is told whether this came from login; any flow other than
                    // Verify counts as false.
                    NavigateToSyviVia((it.flow as? PasscodeEntryFlow.Verify)?.forLogin == true)
                }
            },
        )
    }

    private suspend fun handleOnboardingStep() {
        (stateholder() as PasscodeEntryStateHolder).flow.analyticsKey?.let {
            trackPasscodeEntered(it)
        }
    }

    /**
     * The passcode is kept for biometrics only if the device can authenticate, but Continue is
     * sent either way.
     */
    private suspend fun storeBiometricPasscode(passcode: String) {
        if (biometricsHandler.canAuthenticate()) {
            valviRixRepository.storePasscode(passcode)
        }
        sendEffect(
            OutputEffect(PasscodeEntryOutput.Continue(passcode)),
        )
    }

    /**
     * Add and Confirm events are dropped in reset flows; Verify events are always sent.
     */
    suspend fun trackPasscodeEntered(value: String) {
        when (val flow = (stateholder() as PasscodeEntryStateHolder).flow) {
            is PasscodeEntryFlow.Add -> {
                if (!flow.forReset) {
                    analytics.trackEvent(value)
                }
            }
            is PasscodeEntryFlow.Confirm -> if (!flow.forReset) {
                analytics.trackEvent(value)
            }
            is PasscodeEntryFlow.Verify -> {
                analytics.trackEvent(value)
            }
        }
    }
}
