package app.passcode4

/**
 * What the location passcode screen sends to its view model.
 */
internal sealed interface PasscodeEvent

/** The error dialog was dismissed. */
internal data object DialogDismissed : PasscodeEvent

/** The user skipped the passcode. */
internal data object CancelEvent : PasscodeEvent

/** The screen came back without a location to verify. */
internal data object ResumeEvent : PasscodeEvent

/** Moves on past the passcode screen. */
data object NavigateToNext : PasscodeMarker

/** Shows that the location could not be found. */
data object ShowLocationError : PasscodeMarker
