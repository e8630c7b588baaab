/*
 * Passcode output carrying a passcode string; equality compares the passcode.
 */
package app.passcode2

data class SendSuccessOutput(
    val passcode: String,
) : PasscodeOutput
