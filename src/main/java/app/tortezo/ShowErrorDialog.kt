/*
 * Coordinator action carrying the content to show in an error dialog.
 */
package app.tortezo

import com.alleria.androidextensions.api.util.DialogContent

internal data class ShowErrorDialog(val dialogContent: DialogContent) : CoordinatorAction
