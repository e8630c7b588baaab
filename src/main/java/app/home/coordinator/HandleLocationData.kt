package app.home.coordinator

import com.alleria.models.api.location.Location

/**
 * Data wrapper holding a list of available locations and a flag indicating if they are local.
 */
data class HandleLocationData(
    val locations: List<Location>,
    val isLocalData: Boolean
) : WorkplaceResult
