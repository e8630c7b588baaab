package account.main.coordinator

import app.parcel2.AccountOption

/**
 * Asks the coordinator to show an error dialog built from this option.
 */
internal data class ShowErrorDialog(val dialogContent: AccountOption) : AccountCoordinatorEffect
