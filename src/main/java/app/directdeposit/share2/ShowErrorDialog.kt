package app.directdeposit.share2

import app.parcel2.AccountOption

/**
 * One-off effect that shows an error dialog with the given content.
 */
data class ShowErrorDialog(
    val dialogContent: AccountOption
) : DataEffect
