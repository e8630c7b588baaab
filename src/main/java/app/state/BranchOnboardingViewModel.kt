package app.state

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.dialog.state.CoordinatorViewState
import app.dialog.state.DialogType
import app.dialog.state.ViewState
import app.mvi.BaseViewModel
import com.alleria.branch.onboarding.impl.coordinator.BranchOnboardingCoordinatorInput
import com.alleria.branch.onboarding.impl.landing.BranchLandingOutput
import com.alleria.navigation.api.state.NoStateHolder
import com.alleria.onboarding.login.api.LoginCoordinatorOutput
import kotlinx.coroutines.launch

/**
 * Coordinates onboarding navigation, turning screen outputs into actions processed on its own
 * scope.
 */
class BranchOnboardingViewModel(
    private val savedStateHandle: SavedStateHandle,
    val scope: eo.s_2,
) : BaseViewModel(savedStateHandle) {
    init {
        initialize()
    }

    override fun getSavedStateHandle(): SavedStateHandle = savedStateHandle

    /**
     * Each time the screen becomes visible, the dialog check reruns, so the dialog can appear
     * repeatedly.
     */
    override fun onScreenVisibilityChanged(isVisible: Boolean) {
        if (isVisible) {
            handleOutput(CloseClickedAction)
        }
    }

    override fun getStateHolder(): DialogType {
        return NoStateHolder
    }

    override fun createViewState(dialogType: DialogType): ViewState {
        // A fixed coordinator state, since this view model holds no screen state of its own.
        return CoordinatorViewState(false, 3)
    }

    /**
     * Every payload is handled in a new coroutine, so calls do not block and may finish out of
     * order.
     */
    fun handleOutput(payload: BlockerPayload) {
        viewModelScope.launch(scope) {
            when (payload) {
                is HandleBranchLandingOutput -> when (payload.branchLandingOutput) {
                    is BranchLandingOutput.LogInClicked -> process(CardLockStateAction)
                    is BranchLandingOutput.SignUpClicked -> process(OpenValnoDexAction)
                    else -> {
                        // Outputs that fit no branch are logged and answered with a retry instead
                        // of being dropped silently.
                        app.common.FlowLogger.log(IllegalStateException("Unexpected output"))
                        process(RetryAction)
                    }
                }

                is HandleBranchLoginCoordinatorOutput -> when (payload.branchLoginCoordinatorOutput) {
                    is LoginCoordinatorOutput.NavigateToSignUp -> process(OpenValnoDexAction)
                    else -> {
                        app.common.FlowLogger.log(IllegalStateException("Unexpected output"))
                        process(RetryAction)
                    }
                }

                is CloseClickedAction -> {
                    // The dialog is shown only when the coordinator input carries dialog content;
                    // without it nothing happens.
                    coordinatorInput<BranchOnboardingCoordinatorInput>()
                        .dialogContent?.let { data ->
                            viewModelScope.launch(scope) {
                                // Processed in its own launched coroutine, separate from the one
                                // that read the input.
                                process(ShowDialog(data))
                            }
                        }
                }
            }
        }
    }
}
