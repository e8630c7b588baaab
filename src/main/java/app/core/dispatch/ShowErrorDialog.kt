/*
 * Observer event requesting an error dialog built from given content.
 */
package app.core.dispatch

import com.alleria.androidextensions.api.util.DialogContent

data class ShowErrorDialog(val dialogContent : DialogContent) : DispatchObserver
