/*
 * Passcode event carrying a passcode string; equality compares the passcode.
 */
package app.passcode2

data class HandleFinish(
    val passcode: String,
) : PasscodeEvent
