package app.state3

import ui.UpgradeStatus

/** The KYC check passed: the account is eligible for the upgrade (KycStatus.upgradeStatus()). */
object EligibleStatus : UpgradeStatus

/** The KYC check needs a manual review before the upgrade can go on. */
object InReviewStatus : UpgradeStatus
