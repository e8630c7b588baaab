/*
 * Turns onboarding events into one-shot effects: landing and login outputs become navigation
 * effects, and a close action shows the dialog carried by the screen input. No real state is held,
 * so the view state is always a new CoordinatorViewState. Each payload is handled in a coroutine
 * on the injected dispatcher, so effects arrive after handleOutput returns.
 */
package app.state

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dialog.state.CoordinatorViewState
import app.dialog.state.DialogType
import app.dialog.state.ViewState
import app.mvi.BaseViewModel
import com.alleria.branch.onboarding.impl.coordinator.BranchOnboardingCoordinatorInput
import com.alleria.branch.onboarding.impl.landing.LogInClicked
import com.alleria.branch.onboarding.impl.landing.SignUpClicked
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.onboarding.login.api.LoginCoordinatorOutput
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

class BranchOnboardingViewModel(
    override val savedStateHandle: SavedStateHandle,
    val scope: CoroutineDispatcher,
) : BaseViewModel<NoStateHolder, ViewState>(savedStateHandle) {
    init {
        initialize()
    }

    override fun onVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            // Becoming visible is handled like a close click, so the input's dialog, if any, is
            // shown each time the screen appears.
            handleOutput(CloseClickedAction)
        }
    }

    override fun createInitialState(): NoStateHolder {
        return NoStateHolder
    }

    override fun toViewState(state: NoStateHolder): ViewState {
        return CoordinatorViewState()
    }

    fun handleOutput(payload: BlockerPayload) {
        viewModelScope.launch(scope) {
            // A null output inside either wrapper falls to its else branch, since no is-check
            // matches null.
            when (payload) {
                is HandleBranchLandingOutput -> when (payload.branchLandingOutput) {
                    is LogInClicked -> sendEffect(LogIn)
                    is SignUpClicked -> sendEffect(SignUp)
                    else -> {
                        // Outputs that fit no branch are logged and the onboarding finishes
                        // instead of being left waiting.
                        app.logging.Logger.ErrorLogger.log(IllegalStateException("Unexpected output"))
                        sendEffect(Finish)
                    }
                }

                is HandleBranchLoginCoordinatorOutput -> when (payload.branchLoginCoordinatorOutput) {
                    is LoginCoordinatorOutput.NavigateToSignUp -> sendEffect(SignUp)
                    else -> {
                        // Any login output other than NavigateToSignUp, null included, is logged
                        // and ends the onboarding, just like an unexpected landing output.
                        app.logging.Logger.ErrorLogger.log(IllegalStateException("Unexpected output"))
                        sendEffect(Finish)
                    }
                }

                is CloseClickedAction -> {
                    (input as BranchOnboardingCoordinatorInput)
                        .dialogContent?.let { data ->
                            viewModelScope.launch(scope) {
                                // Without dialog content a close action sends no effect at all;
                                // with content, the effect is sent from a second coroutine on the
                                // same dispatcher.
                                sendEffect(ShowDialog(data))
                            }
                        }
                }
            }
        }
    }
}
