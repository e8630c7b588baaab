/*
 * A ProfileListener effect holding the DialogContent for an error dialog.
 */
package app.raltarel

import com.alleria.androidextensions.api.util.DialogContent

data class ShowErrorDialog(val dialogContent: DialogContent) : ProfileListener
