/*
 * Turns landing, login and redirect outputs from the white-label onboarding flow into navigation
 * effects. Every output enters through handleOutput, which launches on viewModelScope with the
 * injected dispatcher and picks a handler by the output's type. The handlers read the sign-up
 * image and link from the state built in createInitialState and send their effects through emit.
 * Unrecognised landing or redirect outputs are logged and answered with OpenValnoDexAction, while
 * unrecognised login outputs are dropped.
 */
package coordinator

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dialog.state.CoordinatorViewState
import app.dialog.state.DialogType
import app.mvi.BaseViewModel
import app.ui.searchrow.RedirectEffect
import com.alleria.onboarding.base.api.redirect.SignUpRedirectOutput
import com.alleria.onboarding.login.api.LoginCoordinatorOutput
import com.alleria.onboarding.whitelabel.impl.coordinator.WhiteLabelOnboardingCoordinatorInput
import com.alleria.onboarding.whitelabel.impl.coordinator.WhiteLabelOnboardingCoordinatorStateHolder
import com.alleria.onboarding.whitelabel.impl.landing.WhiteLabelLandingOutput
import com.alleria.onboarding.whitelabel.impl.landing.WhiteLabelLandingViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import app.dialog.state.ViewStateMarker
import coordination.FinishScreen as OpenValnoDexAction
import coordination.NavigateToLogin as BalanceLoadedEvent
import coordination.OpenLink as BlockerAction
import coordination.OpenUrl as AutoContributionsEffect
import coordination.RetryLoad as AdvanceDetailsAction
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import app.logging.Logger.ErrorLogger
import wallet.api.WalletBase

@HiltViewModel
class WhiteLabelLandingViewModel @Inject constructor(
    override val savedStateHandle: SavedStateHandle,
    private val coroutineScope: CoroutineDispatcher,
) : BaseViewModel<DialogType, CoordinatorViewState>(savedStateHandle) {
    init {
        initialize()
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        // BlockerPayload is sent each time the screen becomes visible, so the input's dialog is
        // requested again on every such change.
        if (isVisible) handleOutput(BlockerPayload)
    }

    override fun createInitialState(): DialogType {
        // The cast throws if the input is not a WhiteLabelOnboardingCoordinatorInput. The handlers
        // cast currentState() back to the holder built here to read the sign-up fields.
        val input = input as WhiteLabelOnboardingCoordinatorInput

        return WhiteLabelOnboardingCoordinatorStateHolder(
            signUpRedirectImageRes = input.signUpRedirectImageRes,
            signUpRedirectLink = input.signUpRedirectLink
        )
    }

    /**
     * Every state maps to the same view state, CoordinatorViewState(true, false).
     */
    override fun toViewState(state: DialogType): CoordinatorViewState = CoordinatorViewState(true, false)

    private fun emit(effect: ViewStateMarker) = sendEffect(effect)

    private fun coordinatorState(): DialogType = currentState()

    fun handleOutput(output: CoordinatorOutput) {
        // Handling runs in a coroutine on the injected dispatcher, so its effects may be sent
        // after this call returns.
        viewModelScope.launch(coroutineScope) {
            when (output) {
                is HandleWhiteLabelLandingOutput -> handleLandingOutput(output.whiteLabelLandingOutput)
                is HandleLoginCoordinatorOutput -> handleLoginOutput(output.loginCoordinatorOutput)
                is ValnoDexClickedAction -> handleSignUpRedirectOutput(output.redirectEffect)
                is BlockerPayload -> {
                    // Shows the dialog passed in with the input, if there is one.
                    (input as WhiteLabelOnboardingCoordinatorInput).dialogContent?.let {
                        viewModelScope.launch(coroutineScope) { emit(ShowDialog(it)) }
                    }
                }
            }
        }
    }

    private suspend fun handleLoginOutput(output: WalletBase?) {
        // Only NavigateToSignUp produces an effect; null and every other login output are dropped
        // without logging.
        when (output) {
            is LoginCoordinatorOutput.NavigateToSignUp -> {
                (coordinatorState() as WhiteLabelOnboardingCoordinatorStateHolder).let {
                    emit(NavigateToSignUp(it.signUpRedirectImageRes, it.signUpRedirectLink))
                }
            }
            else -> Unit
        }
    }

    private suspend fun handleSignUpRedirectOutput(output: RedirectEffect?) {
        // ButtonClicked passes the stored sign-up link to BlockerAction, while the other two known
        // outputs map to fixed effects.
        when (output) {
            is SignUpRedirectOutput.GetHelpClicked -> emit(AutoContributionsEffect)
            is SignUpRedirectOutput.ButtonClicked -> (coordinatorState() as WhiteLabelOnboardingCoordinatorStateHolder).let {
                emit(BlockerAction(it.signUpRedirectLink))
            }

            is SignUpRedirectOutput.CloseClicked -> emit(AdvanceDetailsAction)
            else -> {
                // This branch also catches null, because no is-check matches it.
                ErrorLogger.log("Unexpected output")
                emit(OpenValnoDexAction)
            }
        }
    }

    private suspend fun handleLandingOutput(output: WhiteLabelLandingViewState?) {
        // SignUpClicked emits the same NavigateToSignUp that a login NavigateToSignUp output does,
        // and LogInClicked emits BalanceLoadedEvent.
        when (output) {
            is WhiteLabelLandingOutput.SignUpClicked -> {
                (coordinatorState() as WhiteLabelOnboardingCoordinatorStateHolder).let {
                    emit(NavigateToSignUp(it.signUpRedirectImageRes, it.signUpRedirectLink))
                }
            }

            is WhiteLabelLandingOutput.LogInClicked -> emit(BalanceLoadedEvent)
            else -> {
                ErrorLogger.log("Unexpected output")
                emit(OpenValnoDexAction)
            }
        }
    }
}
