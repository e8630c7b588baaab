/*
 * Passcode output that carries a deep link URI as a raw string.
 */
package app.passcode2

data class LaunchDeeplink(
    val deepLinkUri: String,
) : PasscodeOutput
