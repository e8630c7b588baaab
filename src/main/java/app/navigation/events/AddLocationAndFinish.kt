/*
 * Carries a location id that HandleActionCoroutine passes to submitWorkplaceLocation.
 */
package app.navigation.events

internal data class AddLocationAndFinish(val locationId: String) : LocationAction
