package securitycheckui

import app.securitycheck.ui.BlockerAction
import app.securitycheck.ui.SecurityCheckEvent

/** System back on the security check. */
data object BackClicked : BlockerAction

/** The host restarts the resend countdown (a new code was sent). */
data object StartResendTimeout : BlockerAction

/** Open the troubleshooting help page. */
data object TroubleshootingClicked : SecurityCheckEvent
