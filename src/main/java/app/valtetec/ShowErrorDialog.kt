package app.valtetec

import app.parcel2.AccountOption

/**
 * Error dialog screen; finishOnDismiss decides whether closing it ends the flow.
 */
data class ShowErrorDialog(val dialogContent: AccountOption,val finishOnDismiss: Boolean) : UpgradeScreen
