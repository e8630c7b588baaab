package app.evvatia

import com.alleria.androidextensions.api.util.DialogContent

/** Effect that logs the error of the screen.
 * @property dialogContent the [DialogContent] describing the error.
 */
internal data class LogTabError(val dialogContent: DialogContent) : BlockerEffect
