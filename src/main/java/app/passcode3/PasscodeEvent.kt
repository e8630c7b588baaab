package app.passcode3

import com.alleria.androidextensions.api.util.DialogContent

/**
 * What the passcode settings screen sends to its view model.
 */
interface PasscodeEvent

/** Loads the passcode setting, first from local preferences, then from the server. */
data object LoadPasscodeSettings : PasscodeEvent

/** Turns the passcode on launch on or off. */
data class SetPasscodeEnabled(val isEnabled: Boolean) : PasscodeEvent

/** Shows an error dialog. */
data class ShowErrorDialog(val dialogContent: DialogContent) : PasscodeEvent2
