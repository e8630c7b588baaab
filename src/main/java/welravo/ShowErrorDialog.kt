/*
 * Effect that shows an error dialog and does not terminate unless isTerminating is set.
 */
package welravo

import app.parcel2.AccountOption

internal data class ShowErrorDialog(
    val dialogContent: AccountOption,
    override val isTerminating: Boolean = false
) : WelraVoEffect
