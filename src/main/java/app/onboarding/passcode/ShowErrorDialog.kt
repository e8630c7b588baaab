/*
 * Action that carries dialog content and a flag named continueOnDismiss.
 */
package app.onboarding.passcode

import com.alleria.androidextensions.api.util.DialogContent

data class ShowErrorDialog(
    val dialogContent: DialogContent,
    val continueOnDismiss: Boolean
) : PasscodeAction
