/*
 * Marker action that carries one passcode string and is compared by value.
 */
package app.onboarding.passcode

data class HandleContinueClick(val passcode: String) : PasscodeMarker
