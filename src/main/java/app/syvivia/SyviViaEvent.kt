package app.syvivia

/**
 * What the passcode reset (SyviVia) coordinator sends to its view model.
 */
interface SyviViaEvent

/** A screen of the flow returned: the user's email is loaded and the verification sheet shown. */
data object LoadUserPreferences : SyviViaEvent

/** Sends the reset code again, or for the first time. */
data class RequestResetAction(val forResend: Boolean) : SyviViaEvent

/** The server refused the reset for a missing precondition. */
data object PreconditionFailedAction : SyviViaEvent

/** The new passcode was entered and confirmed: the reset is submitted. */
data object CloseClickedAction : SyviViaEvent

/** Goes back one screen. */
data object BackEffect : PasscodeEvent

/** The reset code was sent: the user is told to check their email. */
data object ShowSecurityCheckEffect : PasscodeEvent
