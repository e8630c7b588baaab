/*
 * Dispatches one AccountAction to the matching view-model call. Most actions map straight to a
 * method. The security check and retry results are split into resend, finish or unexpected paths.
 * The email-entry action first hides the overlay, then navigates with the stored email.
 */
package app.updateemail.coordinator

import app.dialog.state.CoordinatorViewState
import com.alleria.account.updateemail.impl.coordinator.UpdateAddressCoordinatorStateHolder
import com.alleria.generic.api.GenericSimpleOutput
import com.alleria.onboarding.base.api.entry.email.EmailEntryInput
import com.alleria.securitycheck.api.SecurityCheckOutput
import contact.ContactChannel

class UpdateEmailEventHandler(
  private val event: AccountAction,
  private val viewModel: UpdateEmailViewModel,
) {

  suspend fun handle() {
    when (event) {
      is AuthenticateUpdateEmail -> viewModel.validateEmail(input = event)
      is AuthenticateVerifyAccount -> viewModel.submitPhone(input = event)
      is EmailEntryResult -> viewModel.handleOutput(output = event.output)
      is HandleSecurityCheckOutput -> {
        // A resend click repeats the request with fromResend true. For example, the EMAIL channel
        // sends UpdateEmail and any other channel sends VerifyAccount. Cancel finishes with the
        // defaults, and any other result, null included, counts as unexpected.
        when (val output = event.output) {
          is SecurityCheckOutput.ResendLinkClicked -> when (output.mfaNotificationType) {
            ContactChannel.EMAIL -> viewModel.sendEvent(UpdateEmail(fromResend = true))
            else -> viewModel.sendEvent(VerifyAccount(fromResend = true))
          }
          is SecurityCheckOutput.Cancel -> viewModel.navigate(Finish())
          else -> viewModel.handleUnexpectedOutput()
        }
      }
      is OpenValnoDexAction -> {
        // The cast throws if the current state is not a CoordinatorViewState.
        val currentViewState = viewModel.viewState.value as CoordinatorViewState
        // The overlay is hidden before navigating, and the copy keeps the rest of the state.
        viewModel._viewState.emit(currentViewState.copy(isOverlayVisible = false))
        // The stored email prefills the update form in email entry.
        val stateHolder = viewModel.getStateHolder<UpdateAddressCoordinatorStateHolder>()
        viewModel.navigate(NavigateToEmailEntry(input = EmailEntryInput.Update(stateHolder.email)))
      }
      is UpdateEmail -> viewModel.updateEmail(action = event)
      is VerifyAccount -> viewModel.submitPhoneVerification(action = event)
      is RetryAction -> {
        // The primary button retries verification without the resend flag, and the close button
        // navigates to LoadSettingsContinuation.
        when (event.output) {
          is GenericSimpleOutput.PrimaryButtonClicked -> viewModel.sendEvent(VerifyAccount(fromResend = false))
          is GenericSimpleOutput.CloseButtonClicked -> viewModel.navigate(LoadSettingsContinuation)
          else -> viewModel.handleUnexpectedOutput()
        }
      }
    }
  }
}
