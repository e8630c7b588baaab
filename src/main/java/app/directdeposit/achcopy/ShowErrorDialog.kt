package app.directdeposit.achcopy

import app.parcel2.AccountOption

/**
 * Action asking for an error dialog built from the given account option content.
 */
internal data class ShowErrorDialog(val dialogContent: AccountOption) : AchCopyAction
