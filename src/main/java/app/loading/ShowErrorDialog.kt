/*
 * Effect asking the screen to show a dialog with the given content.
 */
package app.loading

import com.alleria.androidextensions.api.util.DialogContent

data class ErrorEffect(val dialogContent: DialogContent) : ProfileEvents
