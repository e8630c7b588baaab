/*
 * Wraps one DialogContent as a FlowListener value; equality compares only that content.
 */
package app.flow

import com.alleria.androidextensions.api.util.DialogContent

data class ShowErrorDialog(val dialogContent: DialogContent) : FlowListener
