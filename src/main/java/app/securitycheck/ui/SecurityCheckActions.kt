package app.securitycheck.ui

import contact.ContactChannel

/** What the security-check screen sends its view model (HandleResendButtonClick and the others). */
interface BlockerAction

/** Leave the check: the view model asks for confirmation first. */
data object CloseClickedAction : BlockerAction

/** Load the phone number or email the code was sent to, when the input gave none. */
data object LoadContactMethod : BlockerAction

/** Show the resend countdown for the current channel (or the resend button's). */
data object RequestResendTimeout : BlockerAction

/** The user asked for help with not receiving the code. */
data object TroubleshootingRequested : BlockerAction

/** A new code is on its way over [channel]. */
data class ResendNotice(val channel: ContactChannel) : SecurityCheckEvent
