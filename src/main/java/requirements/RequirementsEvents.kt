package requirements

import app.onboarding.requirements.RequirementsEvent
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput

/** Opens the initial wallet requirements screen. */
data object ShowHelpEvent : RequirementsEvent

/** Opens passcode entry with [dispatchInfo]. */
data class BlockerEvent(val dispatchInfo: PasscodeEntryInput) : RequirementsEvent

/** Goes back one screen, or leaves the flow from its first screen. */
data object DismissEvent : RequirementsEvent
