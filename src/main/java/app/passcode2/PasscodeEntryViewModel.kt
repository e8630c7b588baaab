package app.passcode2

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.AuthHandler
import app.mvi.BaseViewModel
import app.repository.AuthRepository
import app.repository.UserDetailsRepository
import app.repository.ValviRixRepository
import biometric.BiometricChecker
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryFlow
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.valvirix.api.ValviRixCoordinatorInput
import com.alleria.valvirix.impl.coordinator.ValviRixCoordinatorStateHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import passcode.CloseEffect
import passcode.NavigateToHomeEffect
import passcode.PasscodeBiometricsIntent

/**
 * Logic of the passcode lock (ValviRixCoordinatorActivity and the launch lock): it opens the
 * biometric prompt when a biometric passcode is stored and usable, else the passcode entry screen,
 * whose verify flow checks the passcode with the server. Once the lock is passed it opens the
 * pending deep link, the home screen (when the lock came from app launch) or reports success.
 */
class PasscodeEntryViewModel(
    val authRepository: AuthRepository,
    val v2UsersRepository: UserDetailsRepository,
    val authHandler: AuthHandler,
    private val valviRixRepository: ValviRixRepository,
    private val biometricsHandler: BiometricChecker,
    override val savedStateHandle: SavedStateHandle,
    private val dispatcher: CoroutineDispatcher,
) : BaseViewModel<ValviRixCoordinatorStateHolder, ValviRixViewState>(savedStateHandle) {

    init {
        initialize()
    }

    override fun createInitialState(): ValviRixCoordinatorStateHolder {
        val input = input as ValviRixCoordinatorInput
        return ValviRixCoordinatorStateHolder(
            allowCancel = input.allowCancel,
            blockContent = input.blockContent,
            showBrandBackground = input.showBrandBackground,
            fromAppLaunch = input.fromAppLaunch,
            deepLinkUri = input.deepLinkUri,
        )
    }

    /** A blocking lock keeps the overlay over what lies beneath; the window takes the brand color when asked. */
    override fun toViewState(state: ValviRixCoordinatorStateHolder): ValviRixViewState =
        ValviRixViewState(
            state.blockContent,
            if (state.showBrandBackground) R.color.valvirix_brand_background else R.color.valvirix_background,
        )

    override fun load(isFirstLoad: Boolean) {
        if (isFirstLoad) showEntry()
    }

    /** Handles one intent of the coordinator, in order, on the injected dispatcher. */
    fun accept(intent: PasscodeBiometricsIntent) {
        viewModelScope.launch(dispatcher) {
            when (intent) {
                is PasscodeBiometricsIntent.SignInWithBiometrics -> complete(intent.passcode)
                PasscodeBiometricsIntent.SignInWithPasscode,
                PasscodeBiometricsIntent.BiometricsGranted -> sendEffect(NavigateToPasscodeEntry(passcodeEntryInput()))
                is PasscodeBiometricsIntent.SubmitPasscodeEntry -> handleOutput(intent.result)
            }
        }
    }

    private fun handleOutput(result: Any?) {
        when (result) {
            is PasscodeEntryOutput.Continue -> {
                val passcode = result.enteredPasscode
                if (passcode != null) complete(passcode) else sendEffect(NavigateToPasscodeEntry(passcodeEntryInput()))
            }
            // Leaving the entry screen leaves the lock, where the input allows it.
            is PasscodeEntryOutput.BackClicked,
            is PasscodeEntryOutput.CloseClicked,
            is PasscodeEntryOutput.ForgotPasscodeClickedOverride -> {
                if (currentState().allowCancel) sendEffect(CloseEffect) else sendEffect(NavigateToPasscodeEntry(passcodeEntryInput()))
            }
            else -> sendEffect(NavigateToPasscodeEntry(passcodeEntryInput()))
        }
    }

    private fun showEntry() {
        val input = passcodeEntryInput()
        val hasBiometricPasscode = valviRixRepository.getPreferenceCache().encryptedPasscode != null
        if (hasBiometricPasscode && biometricsHandler.canAuthenticate()) {
            sendEffect(ShowBiometricPromptOrNavigateToPasscodeEntry(input))
        } else {
            sendEffect(NavigateToPasscodeEntry(input))
        }
    }

    private fun complete(passcode: String) {
        val state = currentState()
        val deepLinkUri = state.deepLinkUri
        when {
            deepLinkUri != null -> sendEffect(LaunchDeeplink(deepLinkUri))
            state.fromAppLaunch -> sendEffect(NavigateToHomeEffect)
            else -> sendEffect(SendSuccessOutput(passcode))
        }
    }

    private fun passcodeEntryInput(): PasscodeEntryInput {
        val state = currentState()
        return PasscodeEntryInput(
            flow = PasscodeEntryFlow.Verify(forLogin = state.fromAppLaunch, forFindAccount = false),
            showBack = false,
            showClose = state.allowCancel,
            showBrandBackground = state.showBrandBackground,
        )
    }
}
