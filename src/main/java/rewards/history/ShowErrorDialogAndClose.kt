package rewards.history

import app.parcel2.AccountOption

/**
 * Effect that shows a dialog with this content, then closes the screen.
 */
internal data class ShowErrorDialogAndClose(
    val dialogContent: AccountOption,
) : RewardsHistoryEffect
