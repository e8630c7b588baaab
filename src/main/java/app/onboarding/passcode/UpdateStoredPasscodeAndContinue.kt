/*
 * Marker action that holds one passcode string and is compared by value.
 */
package app.onboarding.passcode

data class UpdateStoredPasscodeAndContinue(val passcode: String) :
    PasscodeMarker
