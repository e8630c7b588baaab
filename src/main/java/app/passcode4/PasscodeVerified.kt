/*
 * Effect sent once the passcode is accepted, carrying the verified location's id.
 */
package app.passcode4

internal data class PasscodeVerified(val locationId: String) : PasscodeMarker
