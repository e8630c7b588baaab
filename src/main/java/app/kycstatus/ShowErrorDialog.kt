package app.kycstatus

import app.parcel2.AccountOption

/**
 * Error dialog action; closeOnDismiss and the instant card attach flag default to false.
 */
data class ShowErrorDialog(
    val dialogContent: AccountOption,
    val closeOnDismiss: Boolean = false,
    private val isInstantCardAttachError: Boolean = false
) : NavigationAction
