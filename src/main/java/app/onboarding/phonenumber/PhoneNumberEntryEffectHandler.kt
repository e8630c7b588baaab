/*
 * Carries out one screen action for the view model. Back, continue and find-account actions are
 * sent as SendOutput effects, and the country tap only records an analytics event. A new country
 * code is copied into the view state.
 */
package app.onboarding.phonenumber


import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryInput
import com.alleria.onboarding.base.api.entry.phonenumber.PhoneNumberEntryOutput

internal class PhoneNumberEntryEffectHandler(private val action: RetryAction, private val viewModel: PhoneNumberEntryViewModel) {

  suspend fun handle() {
    // Actions of any other type match no branch and do nothing.
    when (action) {
      is AutoContributionsAction, is ValnoDexClickedAction -> {
          viewModel.sendEffect(SendOutput(PhoneNumberEntryOutput.BackClicked))
      }
      is HandleContinueClick -> {
        val numberState = action.phoneNumberState
        // Throws ClassCastException unless the view model's input is a PhoneNumberEntryInput.
        val input = (viewModel.input as PhoneNumberEntryInput).entrySource
        val formattedNumber = numberState.formattedPhoneNumber
        val continueEvent = PhoneNumberEntryOutput.ContinueClicked(formattedNumber, numberState.strippedPhoneNumber, input)
          viewModel.sendEffect(SendOutput(continueEvent))
      }
      is CardEntryEvent -> {
          viewModel.sendEffect(SendOutput(PhoneNumberEntryOutput.FindAccountClicked))
      }
      is BlockerPayload -> {
          viewModel.analytics.trackEvent("onboardingV2:contactInfo|phoneNumber:country.tap")
      }
      is HandleUpdatedCountryCode -> {
          viewModel.updateViewState { (this as PhoneNumberEntryViewState).copy(countryCode = action.newCode) }
      }
    }
  }
}
