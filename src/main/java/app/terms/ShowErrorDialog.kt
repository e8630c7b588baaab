/*
 * Screen effect asking to show an error dialog with this content.
 */
package app.terms

import com.alleria.androidextensions.api.util.DialogContent

data class ShowErrorDialog(val dialogContent: DialogContent) : ScreenEffect
