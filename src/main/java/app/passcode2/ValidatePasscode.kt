/*
 * Passcode event carrying a passcode string; equality compares the passcode.
 */
package app.passcode2

data class ValidatePasscode(
    val passcode: String,
) : PasscodeEvent
