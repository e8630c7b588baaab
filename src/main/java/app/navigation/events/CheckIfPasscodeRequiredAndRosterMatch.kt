/*
 * Carries a location id that HandleActionCoroutine passes to checkLocationPasscodeAndNavigate.
 */
package app.navigation.events

internal data class CheckIfPasscodeRequiredAndRosterMatch(val locationId: String) :
    LocationAction
