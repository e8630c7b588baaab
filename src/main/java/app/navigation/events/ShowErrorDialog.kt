package app.navigation.events

import app.parcel2.AccountOption

/**
 * An error dialog event that carries an AccountOption.
 */
internal data class ShowErrorDialog(
    val dialogContent: AccountOption,
) : AddWorkplaceEvent
