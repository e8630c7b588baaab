/*
 * Continue action carrying the number state the handler turns into ContinueClicked.
 */
package app.onboarding.phonenumber

import app.account.selmezo.PhoneNumberValid

data class HandleContinueClick(val phoneNumberState: PhoneNumberValid) : RetryAction
