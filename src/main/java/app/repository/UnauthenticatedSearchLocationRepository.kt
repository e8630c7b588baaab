package app.repository

import app.models.ErrorInfo
import com.alleria.models.api.searchlocations.SearchLocation
import com.alleria.networking.api.models.Either
import searchlocations.UnauthenticatedSearchLocationManager

/**
 * The location search before sign-in, over the unauthenticated location search manager.
 */
class UnauthenticatedSearchLocationRepository(
    val unauthenticatedSearchLocationManager: UnauthenticatedSearchLocationManager,
) {
    /** The locations of [organization] (id [organizationId] when known) near [city]. */
    suspend fun fetchLocations(organization: String, city: String, organizationId: Long?): Either<List<SearchLocation>, ErrorInfo> =
        unauthenticatedSearchLocationManager.searchLocations(organization, city, organizationId)
}
