package onboarding.signup

import app.parcel2.AccountOption

/**
 * closeOnDismiss controls whether dismissing the dialog also closes the flow.
 */
data class ShowErrorDialog(val dialogContent: AccountOption, val closeOnDismiss: Boolean) : NavigationAction
