package app.account.addressentry

import com.alleria.androidextensions.api.util.DialogContent

/**
 * Event that asks the screen to show a dialog built from the given content.
 */
data class ShowErrorDialog(val dialogContent: DialogContent) : AddressEvent
