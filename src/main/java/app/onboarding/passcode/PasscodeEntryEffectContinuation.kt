/*
 * Dispatches the single passcode event given at construction to the matching view model call when
 * handle runs inside a coroutine. Each branch either calls one view model method or emits one
 * effect.
 */
package app.onboarding.passcode

import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryOutput
import com.alleria.onboarding.base.api.syvivia.coordinator.SyviViaCoordinatorOutput

class PasscodeEntryEffectContinuation(
    private val event: PasscodeMarker,
    private val viewModel: PasscodeEntryViewModel,
) {
    suspend fun handle() {
        when (event) {
            is RetryUpdateStoredPasscode -> viewModel.retryUpdateStoredPasscode()
            is HandleBackClick -> viewModel.emitBackClicked()
            // Clears the error flag and shows the loading state
            is ShowLoading -> viewModel.updateViewState { copy(showError = false, isLoading = true) }
            is HandleCloseClick -> viewModel.emitEffect(EmitOutput(PasscodeEntryOutput.CloseClicked))
            is HandleContinueClick -> viewModel.handleFlowAction(event)
            is HandleForgotPasscodeClick -> viewModel.handleForgotPasscodeClick()
            is HandleSyviViaOutput -> if (event.output is SyviViaCoordinatorOutput.Success) {
                // Only a Success output emits this effect; any other SyviVia output is dropped
                // without a call.
                viewModel.emitEffect(SyviViaSucceeded)
            }
            is UpdateStoredPasscodeAndContinue -> viewModel.storeBiometricPasscode(event.passcode)
        }
    }
}
