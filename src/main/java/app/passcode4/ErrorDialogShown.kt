/*
 * Effect that asks the screen to show an error dialog built from the given content.
 */
package app.passcode4

import com.alleria.androidextensions.api.util.DialogContent

data class ErrorDialogShown(val dialogContent: DialogContent) : PasscodeMarker
