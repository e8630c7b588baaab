/*
 * Passcode output that carries a PasscodeEntryInput; equality compares that input.
 */
package app.passcode2

import com.alleria.onboarding.base.api.entry.passcode.PasscodeEntryInput

data class ShowBiometricPromptOrNavigateToPasscodeEntry(
    val input: PasscodeEntryInput,
) : PasscodeOutput
