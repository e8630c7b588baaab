package app.tortezo

import app.parcel2.AccountOption

/**
 * Action that shows an error dialog built from dialogContent.
 */
internal data class ShowErrorDialog(val dialogContent: AccountOption) : CoordinatorAction
