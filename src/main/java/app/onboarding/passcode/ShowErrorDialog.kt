package app.onboarding.passcode

import app.parcel2.AccountOption

/**
 * continueOnDismiss tells the flow to proceed once the dialog is dismissed.
 */
data class ShowErrorDialog(
    val dialogContent: AccountOption,
    val continueOnDismiss: Boolean
) : PasscodeAction
