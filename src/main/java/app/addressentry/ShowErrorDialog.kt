/*
 * Flow event carrying the DialogContent for an error dialog.
 */
package app.addressentry

import com.alleria.androidextensions.api.util.DialogContent

data class ShowErrorDialog(val dialogContent: DialogContent) : AddressFlowEvent
