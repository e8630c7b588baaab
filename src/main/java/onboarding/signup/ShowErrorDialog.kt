package onboarding.signup

import com.alleria.androidextensions.api.util.DialogContent

/**
 * Navigation action that shows an error dialog and says whether dismissing it should close.
 */
data class ShowErrorDialog(val dialogContent: DialogContent, val closeOnDismiss: Boolean) : NavigationAction
