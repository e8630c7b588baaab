/*
 * Effect that asks the screen to show an error dialog with this content.
 */
package app.callbacks

import com.alleria.androidextensions.api.util.DialogContent

internal data class ShowErrorDialog(val dialogContent: DialogContent) : EwaConfirmationEffect
