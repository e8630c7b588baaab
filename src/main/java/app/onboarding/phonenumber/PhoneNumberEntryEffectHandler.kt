package app.onboarding.phonenumber

import app.dispatch8.CallbackRouter

import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput

internal class PhoneNumberEntryEffectHandler(private val action: RetryAction, private val viewModel: PhoneNumberEntryViewModel) {

  suspend fun handle() {
    // Each action becomes at most one dispatch, analytics event or state update.
    when (action) {
      is AutoContributionsAction, is ValnoDexClickedAction -> {
          viewModel.dispatch(SendOutput(PhoneNumberEntryOutput.BackClicked))
      }
      is HandleContinueClick -> {
        val numberState = action.phoneNumberState
        val input = (viewModel.getInput() as PhoneNumberEntryInput).entrySource
        val formattedNumber = numberState.formattedNumber
        // Both the formatted and the stripped number are passed on, along with the entry source
        // from the screen input.
        val continueEvent = PhoneNumberEntryOutput.ContinueClicked(formattedNumber, numberState.strippedNumber, input)
          viewModel.dispatch(SendOutput(continueEvent))
      }
      is CardEntryEvent -> {
          viewModel.dispatch(SendOutput(PhoneNumberEntryOutput.FindAccountClicked))
      }
      is BlockerPayload -> {
          viewModel.analytics.trackEvent("onboardingV2:contactInfo|phoneNumber:country.tap")
      }
      is HandleUpdatedCountryCode -> {
          // The meaning of 14 lives in CallbackRouter; keep it in step with that.
          viewModel.updateState(CallbackRouter(action, 14))
      }
    }
  }
}
