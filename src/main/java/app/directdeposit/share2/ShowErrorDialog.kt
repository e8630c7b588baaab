/*
 * Effect carrying the DialogContent for an error dialog.
 */
package app.directdeposit.share2

import com.alleria.androidextensions.api.util.DialogContent

data class ShowErrorDialog(
    val dialogContent: DialogContent
) : DataEffect
