/*
 * Upgrade event that handleUpgradeEvent passes to loadAccountUpgrade along with its inquiry id.
 */
package app.valtetec

data class CheckKycUpgradeStatus(val finishOnError: Boolean, val inquiryId: String?): UpgradeEvent
