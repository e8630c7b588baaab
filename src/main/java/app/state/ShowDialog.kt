/*
 * Effect that asks the screen to show this dialog content on close.
 */
package app.state

data class ShowDialog(val dialogContent: com.alleria.androidextensions.api.util.DialogContent) : OnboardingDialogOutput
