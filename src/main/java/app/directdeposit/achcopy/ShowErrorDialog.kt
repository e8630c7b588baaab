/*
 * AchCopyAction holding the DialogContent for one error dialog, compared by value.
 */
package app.directdeposit.achcopy

import com.alleria.androidextensions.api.util.DialogContent

internal data class ShowErrorDialog(val dialogContent: DialogContent) : AchCopyAction
