/*
 * Bundles the dialog content to show with the passcode entry input to navigate with, as one
 * PasscodeOutput.
 */
package app.passcode2

import com.alleria.androidextensions.api.util.DialogContent
import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput

internal data class ShowErrorDialogAndNavigateToPasscodeEntry(
    val dialogContent: DialogContent,
    val passcodeEntryInput: PasscodeEntryInput
) : PasscodeOutput
