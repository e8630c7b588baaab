/*
 * Action to show an error dialog built from the given content.
 */
package app.briradex.coordinator

import com.alleria.androidextensions.api.util.DialogContent

data class ShowTerminatingErrorDialog(val dialogContent: DialogContent) : AdvanceAction
