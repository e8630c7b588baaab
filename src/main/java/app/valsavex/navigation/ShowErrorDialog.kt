package app.valsavex.navigation

import app.parcel2.AccountOption

/**
 * Event to control the error dialogs to be shown and dismissed.
 */
internal data class ShowErrorDialog(
    val dialogContent: AccountOption,
    val popToGarreVoOnDismiss: Boolean = false,
    val popToLandingOnDismiss: Boolean = false,
    val resetConfirmationSlidingContentOnDismiss: Boolean = false,
) : ValsaVexEffect
