package app.atm.locator

/**
 * The [LaunchDirectionsApp] intent asks for directions to the given location.
 */
data class LaunchDirectionsApp(val location: String) : LocatorIntent
