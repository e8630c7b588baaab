package app.navigation.events

import app.locations.passcode.LocationPasscodeOutput

/**
 * The output may be null when the passcode screen returns nothing.
 */
internal data class HandleLocationPasscodeOutput(val output: LocationPasscodeOutput?) :
    LocationAction
