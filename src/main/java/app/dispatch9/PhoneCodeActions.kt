package app.dispatch9

/** Back was tapped. */
data object BackClickedAction : PhoneCodeEvent

/** Close was tapped, or system back was pressed. */
data object CloseClickedAction : PhoneCodeEvent

/** "Resend code" was tapped. */
data object RetryAction : PhoneCodeEvent

/** "Change phone number" was tapped on the help sheet. */
data object ChangePhoneNumberClickedAction : PhoneCodeEvent

/** "Sign up" was tapped on the help sheet. */
data object SignUpClickedAction : PhoneCodeEvent

/** "Troubleshooting" was tapped on the help sheet. */
data object ViewTroubleshootingClickedAction : PhoneCodeEvent
