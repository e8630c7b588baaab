package app.onboarding.terms

import com.alleria.androidextensions.api.util.DialogContent

/**
 * Show an error dialog with the given [dialogContent].
 */
internal data class ShowErrorDialog(
    val dialogContent: DialogContent
) : CoordinatorEffect
