package app.dispatch9

/**
 * Carries the entered code unchanged; no length or digit check happens here.
 */
data class HandleContinueClick(val code: String) : PhoneCodeEvent
