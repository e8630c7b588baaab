package passcode

import app.dialog.state.ViewStateMarker

/**
 * One-off effects a passcode lock view model sends to its coordinator activity.
 */
interface PasscodeBiometricsEffect : ViewStateMarker

/** Show the biometric prompt without a cipher; the intent that follows tells how it went. */
data object ShowBiometricPromptEffect : PasscodeBiometricsEffect

/** The lock is passed and no one waits for a result: open the home screen. */
data object NavigateToHomeEffect : PasscodeBiometricsEffect

/** The user left the lock without passing it. */
data object CloseEffect : PasscodeBiometricsEffect
