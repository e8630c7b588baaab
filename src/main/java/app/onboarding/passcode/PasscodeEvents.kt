package app.onboarding.passcode

/** The screen was shown; its page view is tracked. */
data object ContinueEvent : PasscodeMarker

/** Back was tapped. */
data object HandleBackClick : PasscodeMarker

/** "Forgot passcode" was tapped. */
data object HandleForgotPasscodeClick : PasscodeMarker

/** An error dialog was dismissed without continuing; the screen stays as it is. */
data object ViewStateUpdateEvent : PasscodeMarker

/** The passcode was reset through email verification. */
data object ResetFinished : PasscodeAction
