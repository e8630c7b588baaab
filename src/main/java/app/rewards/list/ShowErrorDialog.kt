/*
 * Effect asking the screen to show an error dialog with the given content.
 */
package app.rewards.list

import com.alleria.androidextensions.api.util.DialogContent

internal data class ShowErrorDialog(
    val dialogContent: DialogContent,
) : RewardsListEffect
