/*
 * Account coordinator effect carrying the DialogContent to show as an error.
 */
package account.main.coordinator

import com.alleria.androidextensions.api.util.DialogContent

internal data class ShowErrorDialog(val dialogContent: DialogContent) : AccountCoordinatorEffect
