/*
 * Limits event that shows an error dialog, carrying its content and an isTerminating flag.
 */
package app.valnodex

import com.alleria.androidextensions.api.util.DialogContent

internal data class ShowErrorDialog(val dialogContent: DialogContent, val isTerminating: Boolean) : LimitsEvent
