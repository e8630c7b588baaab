/*
 * Effect carrying the content of an error dialog to show.
 */
package rewards.history

import com.alleria.androidextensions.api.util.DialogContent

internal data class ShowErrorDialogAndClose(
    val dialogContent: DialogContent,
) : RewardsHistoryEffect
