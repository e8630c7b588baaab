package app.evvatia

import app.parcel2.AccountOption

/** Effect that logs the error of the screen.
 * @property dialogContent the [AccountOption] describing the error.
 */
internal data class LogTabError(val dialogContent: AccountOption) : BlockerEffect
