/*
 * Screen event carrying the DialogContent to show in an error dialog.
 */
package app.account.profile

import com.alleria.androidextensions.api.util.DialogContent

internal data class ShowErrorDialog(
    val dialogContent: DialogContent,
) : AccountScreenEvents
