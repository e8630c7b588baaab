/*
 * Effect that asks the screen to show an error dialog.
 */
package app.onboarding.nolocations

import com.alleria.androidextensions.api.util.DialogContent

data class ShowErrorDialogEffect(val dialogContent: DialogContent) :
    NavigationEvent
