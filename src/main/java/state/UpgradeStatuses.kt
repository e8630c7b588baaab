package state

import ui.UpgradeStatus

/** Verification completed: the account can be upgraded. */
object CompletedStatus : UpgradeStatus

/** The check can be retried once with additional documents. */
object AdditionalDocumentationStatus : UpgradeStatus

/** Under the minimum age for this account type. */
object UnderAgeStatus : UpgradeStatus

/** The check was attempted and failed with a message. */
class ErrorStatus : UpgradeStatus

/** Not eligible for the upgrade. */
object NotEligibleStatus : UpgradeStatus
