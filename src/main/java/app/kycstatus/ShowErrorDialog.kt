/*
 * Navigation action that shows an error dialog; both flags default to false.
 */
package app.kycstatus

import com.alleria.androidextensions.api.util.DialogContent

data class ShowErrorDialog(
    val dialogContent: DialogContent,
    val closeOnDismiss: Boolean = false,
    private val isInstantCardAttachError: Boolean = false
) : NavigationAction
