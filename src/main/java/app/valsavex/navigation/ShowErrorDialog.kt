package app.valsavex.navigation

import com.alleria.androidextensions.api.util.DialogContent

/**
 * Event to control the error dialogs to be shown and dismissed.
 */
internal data class ShowErrorDialog(
    val dialogContent: DialogContent,
    val popToGarreVoOnDismiss: Boolean = false,
    val popToLandingOnDismiss: Boolean = false,
    val resetConfirmationSlidingContentOnDismiss: Boolean = false,
) : ValsaVexEffect
