package coordinator

import app.parcel2.AccountOption

/**
 * Asks the host to show a dialog built from the given account option.
 */
data class ShowDialog(val dialogContent: AccountOption) : NavigationCommand
