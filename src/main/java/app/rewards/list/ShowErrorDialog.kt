package app.rewards.list

import app.parcel2.AccountOption

/**
 * Effect that opens an error dialog.
 */
internal data class ShowErrorDialog(
    val dialogContent: AccountOption,
) : RewardsListEffect
