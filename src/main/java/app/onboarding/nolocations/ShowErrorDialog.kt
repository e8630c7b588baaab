package app.onboarding.nolocations

import com.alleria.androidextensions.api.util.DialogContent

/**
 * Carries the dialog content taken from a failed location load.
 */
data class ShowErrorDialog(val dialogContent: DialogContent) :
    NavigationEvent
