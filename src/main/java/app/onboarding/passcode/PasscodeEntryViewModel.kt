/*
 * Drives the passcode entry screen for its Add, Confirm and Verify flows, turning UI actions into
 * analytics events, one-off effects and view-state updates. `dispatchAction` launches each action
 * on the injected dispatcher and routes it to a handler. Each handler reads the current flow from
 * the `PasscodeEntryStateHolder` built from the screen input. Confirm and Verify may call
 * `submitPasscode` or `validatePasscode`, which run two repository calls concurrently and toggle
 * `isLoading` and `clearInput`. On success they dispatch `UpdateStoredPasscodeAndContinue`, which
 * registers the passcode for biometrics when possible and then emits `Continue` as the screen
 * output.
 */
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
import com.alleria.onboarding.base.api.syvivia.coordinator.SyviViaCoordinatorOutput
import app.theme.ThemeMarker
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import app.logging.Logger.ErrorLogger
import com.alleria.networking.api.models.Failure
import app.models.NTuple2
import com.alleria.networking.api.models.Success
import app.models.UnknownError
import app.mvi.BaseViewModel
import app.repository.AuthRepository
import app.repository.ValviRixRepository
import app.repository.UserDetailsRepository
import app.auth.storage.AuthLocalStorage
import com.alleria.networking.impl.manager.auth.model.SetNewPasscodeRequest
import app.dialog.state.DialogType
import app.dialog.state.ViewState
import com.alleria.networking.api.models.failure
import com.alleria.networking.api.models.success

/**
 * State is typed as `DialogType` and `ViewState` in the base class, so every handler casts to
 * `PasscodeEntryStateHolder` or `PasscodeEntryViewState`; a mismatched type throws
 * `ClassCastException`.
 */
class PasscodeEntryViewModel(
    val authRepository: AuthRepository,
    val v2UsersRepository: UserDetailsRepository,
    private val analytics: EventTracker,
    val appConfiguration: ThemeMarker,
    val authHandler: AuthHandler,
    private val biometricsHandler: BiometricChecker,
    private val valviRixRepository: ValviRixRepository,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel<DialogType, ViewState>(savedStateHandle) {

    init {
        initialize()
    }

    /**
     * Every time the screen becomes visible, a `ContinueEvent` records the flow's page name, so
     * returning to the screen records it again; becoming hidden does nothing.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            dispatchAction(ContinueEvent)
        }
    }

    override fun createInitialState(): DialogType {
        // The screen input must be a `PasscodeEntryInput`; its flow and display flags are copied
        // unchanged into the state holder.
        val input = input as PasscodeEntryInput
        return PasscodeEntryStateHolder(
            flow = input.flow,
            overrideForgotPasscodeClicked = input.overrideForgotPasscodeClicked,
            showBack = input.showBack,
            showClose = input.showClose,
            showBrandBackground = input.showBrandBackground,
        )
    }

    override fun toViewState(state: DialogType): ViewState {
        val model = state as PasscodeEntryStateHolder
        // Loading and input clearing both start off; only `submitPasscode` and `validatePasscode`
        // change them later, through `copy` on the current view state.
        return PasscodeEntryViewState(
            isLoading = false,
            flow = model.flow,
            showBack = model.showBack,
            showClose = model.showClose,
            showBrandBackground = model.showBrandBackground,
            clearInput = false,
        )
    }

    fun dispatchAction(action: PasscodeMarker) {
        // Each action runs in its own coroutine, so two quick taps can run their handlers at the
        // same time.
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

                is HandleSyviViaOutput -> {
                    // Only a successful result from the reset coordinator ends in `ResetFinished`;
                    // any other output is ignored.
                    if (action.output is SyviViaCoordinatorOutput.Success) sendEffect(ResetFinished)
                }
            }
        }
    }

    /**
     * Used by the Confirm flow outside a reset. The loading flag is raised before the calls and
     * lowered on every path below.
     */
    suspend fun submitPasscode(passcode: String) {
        updateViewState { (this as PasscodeEntryViewState).copy(isLoading = true) }
        try {
            // Inside `coroutineScope`, an exception from either async call cancels the other one
            // and is rethrown here, so it ends in the catch block below.
            val (authState, userSettings) = coroutineScope {
                val authCall = async { authRepository.authManager.authService.setNewPasscode(SetNewPasscodeRequest(passcode)) }
                val settingsCall = async { v2UsersRepository.getUserSettings(authHandler.getUserId()) }
                Pair(authCall.await(), settingsCall.await())
            }
            // The auth result is checked first: if both calls fail, only the auth error is logged
            // and shown.
            when (authState) {
                is Success -> {
                    when (userSettings) {
                        is Success -> {
                            val result = NTuple2(authState.value, userSettings.value)
                            val settings = userSettings.value
                            // Persists the launch-lock setting read from the user's settings
                            // before moving on.
                            authRepository.saveAuthState { it[AuthLocalStorage.IS_ON_LAUNCH_LOCK_ENABLED] = settings.isLaunchLockEnabled }
                            // This launches a new coroutine, so storing the passcode and emitting
                            // `Continue` run after this method's remaining steps are scheduled,
                            // not inside them.
                            dispatchAction(UpdateStoredPasscodeAndContinue(passcode = passcode))
                            updateViewState { (this as PasscodeEntryViewState).copy(isLoading = false) }
                            Either.success(result)
                        }
                        is Failure -> {
                            ErrorLogger.log(userSettings.error)
                            // On a failure while setting the passcode, dismissing the dialog
                            // continues, and the entered digits are cleared.
                            sendEffect(ShowErrorDialog(userSettings.error.dialogContent, continueOnDismiss = true))
                            updateViewState { (this as PasscodeEntryViewState).copy(isLoading = false, clearInput = true) }
                        }
                    }
                }
                is Failure -> {
                    ErrorLogger.log(authState.error)
                    sendEffect(ShowErrorDialog(authState.error.dialogContent, continueOnDismiss = true))
                    updateViewState { (this as PasscodeEntryViewState).copy(isLoading = false, clearInput = true) }
                }
            }
        } catch (unknown: Exception) {
            // Code 905 for unknown
            val dialogContent = DialogContent.Error(responseCode = 905)
            // Any exception from the calls or from the steps after them lands here and shows a
            // generic error dialog with code 905.
            UnknownError(unknown, responseCode = 905, dialogContent = dialogContent).let {
                ErrorLogger.log(unknown)
                sendEffect(ShowErrorDialog(dialogContent, continueOnDismiss = true))
                updateViewState { (this as PasscodeEntryViewState).copy(isLoading = false, clearInput = true) }
                Either.failure(it)
            }
        }
    }

    /**
     * Used by the Verify flow unless it is for finding an account. It shows loading while the
     * token check and the settings fetch run concurrently.
     */
    suspend fun validatePasscode(passcode: String) {
        updateViewState { (this as PasscodeEntryViewState).copy(isLoading = true) }
        try {
            val (authState, userSettings) = coroutineScope {
                val authCall = async { authRepository.authManager.validatePasscodeToken(passcode) }
                val settingsCall = async { v2UsersRepository.getUserSettings(authHandler.getUserId()) }
                Pair(authCall.await(), settingsCall.await())
            }
            when (authState) {
                is Success -> {
                    when (userSettings) {
                        is Success -> {
                            val result = NTuple2(authState.value, userSettings.value)
                            val settings = userSettings.value
                            // The session is logged in with the validated token result before the
                            // launch-lock flag is saved and the device-registration flag is reset.
                            authHandler.login(authState.value)
                            authRepository.saveAuthState { it[AuthLocalStorage.IS_ON_LAUNCH_LOCK_ENABLED] = settings.isLaunchLockEnabled }
                            authRepository.hasRegisteredDevice = false
                            dispatchAction(UpdateStoredPasscodeAndContinue(passcode = passcode))
                            updateViewState { (this as PasscodeEntryViewState).copy(isLoading = false) }
                            Either.success(result)
                        }
                        is Failure -> {
                            ErrorLogger.log(userSettings.error)
                            // Verification failures keep the session (continueOnDismiss = false) and
                            // keep the input, letting the user retry without being signed out.
                            sendEffect(ShowErrorDialog(userSettings.error.dialogContent, continueOnDismiss = false))
                            updateViewState { (this as PasscodeEntryViewState).copy(isLoading = false, clearInput = false) }
                        }
                    }
                }
                is Failure -> {
                    ErrorLogger.log(authState.error)
                    // Same handling as a settings failure: no automatic continue, and the input
                    // stays in place.
                    sendEffect(ShowErrorDialog(authState.error.dialogContent, continueOnDismiss = false))
                    updateViewState { (this as PasscodeEntryViewState).copy(isLoading = false, clearInput = false) }
                }
            }
        } catch (unknown: Exception) {
            // Code 905 for unknown
            val dialogContent = DialogContent.Error(responseCode = 905)
            UnknownError(unknown, responseCode = 905, dialogContent = dialogContent).let {
                ErrorLogger.log(unknown)
                // Unlike `submitPasscode`, an unexpected exception here neither continues on
                // dismiss nor clears the input.
                sendEffect(ShowErrorDialog(dialogContent, continueOnDismiss = false))
                updateViewState { (this as PasscodeEntryViewState).copy(isLoading = false, clearInput = false) }
                Either.failure(it)
            }
        }
    }

    /**
     * Records the flow's back-tap event only when the flow defines one; the `BackClicked` output
     * is sent either way.
     */
    private suspend fun emitBackClicked() {
        (currentState() as PasscodeEntryStateHolder).flow.backTapName?.let {
            trackPasscodeEntered(it)
        }

        sendEffect(SendOutput(PasscodeEntryOutput.BackClicked))
    }

    private suspend fun handleFlowAction(stateEvent: HandleContinueClick) {
        val flow = (currentState() as PasscodeEntryStateHolder).flow

        // The continue-tap event is recorded before branching, so it also fires on a confirmation
        // mismatch.
        flow.continueTapName?.let { trackPasscodeEntered(it) }

        when (flow) {
            is PasscodeEntryFlow.Add -> {
                // Add never checks the passcode; it hands it on with `needsConfirm` so the next
                // screen asks for it again.
                sendEffect(SendOutput(PasscodeEntryOutput.Continue(stateEvent.passcode, needsConfirm = true)))
            }
            is PasscodeEntryFlow.Confirm -> {
                // Example: a first entry of 1234 and a confirmation of 1243 skip both branches
                // below and show the mismatch dialog instead.
                if (stateEvent.passcode == flow.enteredPasscode) {
                    // In a reset, the confirmed passcode is passed back to the caller and no
                    // network call is made here.
                    if (flow.forReset) {
                        sendEffect(
                            SendOutput(PasscodeEntryOutput.Continue(stateEvent.passcode)),
                        )
                    } else {
                        submitPasscode(stateEvent.passcode)
                    }
                } else {
                    // The mismatch dialog does not continue on dismiss, so the user stays on the
                    // confirm screen.
                    trackPasscodeEntered("onboardingV2:security|passcodeConfirm:passcode.error")
                    // Title and message string resources of the confirmation mismatch dialog
                    sendEffect(
                        ShowErrorDialog(
                            dialogContent = DialogContent.Error(
                                title = StringOrResValue.ResValue(2131952997),
                                message = StringOrResValue.ResValue(2131952994),
                            ),
                            continueOnDismiss = false,
                        ),
                    )
                }
            }
            is PasscodeEntryFlow.Verify -> {
                // For finding an account, the passcode is handed on without validating it here.
                if (flow.forFindAccount) {
                    sendEffect(
                        SendOutput(PasscodeEntryOutput.Continue(stateEvent.passcode)),
                    )
                } else {
                    validatePasscode(stateEvent.passcode)
                }
            }
        }
    }

    private suspend fun handleForgotPasscode() {
        sendEffect(
            (currentState() as PasscodeEntryStateHolder).let {
                // When the input asks for an override, the host handles forgot-passcode; otherwise
                // the reset coordinator opens.
                if (it.overrideForgotPasscodeClicked) {
                    SendOutput(PasscodeEntryOutput.ForgotPasscodeClickedOverride)
                } else {
                    // The navigation flag is true only for a Verify flow with `forLogin`; Add and
                    // Confirm always pass false.
                    NavigateToSyviVia((it.flow as? PasscodeEntryFlow.Verify)?.forLogin == true)
                }
            },
        )
    }

    private suspend fun handleOnboardingStep() {
        (currentState() as PasscodeEntryStateHolder).flow.pageName?.let {
            trackPasscodeEntered(it)
        }
    }

    /**
     * Reached only after a successful submit or validate. The passcode is registered only when
     * biometric authentication is available, but `Continue` is emitted in both cases.
     */
    private suspend fun storeBiometricPasscode(passcode: String) {
        if (biometricsHandler.canAuthenticate()) {
            valviRixRepository.registerPasscode(passcode)
        }
        sendEffect(
            SendOutput(PasscodeEntryOutput.Continue(passcode)),
        )
    }

    /**
     * Events from Add and Confirm are dropped during a reset; Verify records every event it is
     * given.
     */
    suspend fun trackPasscodeEntered(value: String) {
        when (val flow = (currentState() as PasscodeEntryStateHolder).flow) {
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
