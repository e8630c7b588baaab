package app.home.coordinator

import com.alleria.models.api.location.Location

/**
 * Data wrapper for a location and a flag indicating if it's from local data.
 */
data class HandleSelectedLocation(
    val location: Location,
    val isLocalData: Boolean
) : WorkplaceResult
