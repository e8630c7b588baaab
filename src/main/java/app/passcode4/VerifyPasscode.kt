/*
 * Screen event carrying the entered passcode, which handlePasscodeEvent passes to submitPasscode.
 */
package app.passcode4

internal data class VerifyPasscode(val passcode: String) : PasscodeEvent
