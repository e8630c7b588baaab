package app.account.profile

import app.parcel2.AccountOption

/**
 * The dialog content is an AccountOption rather than plain text.
 */
internal data class ShowErrorDialog(
    val dialogContent: AccountOption,
) : AccountScreenEvents
