package app.onboarding.phonenumber

import app.account.selmezo.PhoneNumberValid

/**
 * Carries the phone number state checked when Continue is pressed.
 */
internal data class HandleContinueClick(val phoneNumberState: PhoneNumberValid) : RetryAction
