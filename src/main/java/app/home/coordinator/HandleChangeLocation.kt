package app.home.coordinator

/**
 * Data wrapper for the ID of the location to be changed to.
 */
data class HandleChangeLocation(
    val locationId: String
) : WorkplaceResult
