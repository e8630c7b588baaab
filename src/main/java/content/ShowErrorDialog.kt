/*
 * Content event asking for an error dialog, built from an AccountOption value.
 */
package content

import app.parcel2.AccountOption

data class ShowErrorDialog(val dialogContent: AccountOption) : ContentEvent
