package app.onboarding.terms

import app.dialog.DialogContent

/**
 * Show an error dialog with the given [dialogContent].
 */
internal data class ShowErrorDialog(
    val dialogContent: DialogContent
) : CoordinatorEffect
