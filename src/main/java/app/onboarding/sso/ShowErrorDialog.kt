package app.onboarding.sso

import app.parcel2.AccountOption

/**
 * Action carrying the account option content for an error dialog.
 */
data class ShowErrorDialog(val dialogContent: AccountOption) : SsoDeepLinkAction
