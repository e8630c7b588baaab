package app.passcode4

/**
 * What the location passcode screen sends to its view model.
 */
internal sealed interface PasscodeEvent
