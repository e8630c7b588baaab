/*
 * Navigation event asking the screen to show a dialog with this content.
 */
package app.login.flow

import com.alleria.androidextensions.api.util.DialogContent

data class ShowErrorDialog(
    val dialogContent: DialogContent,
) : NavigationEvent
