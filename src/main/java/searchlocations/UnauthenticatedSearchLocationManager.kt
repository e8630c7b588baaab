package searchlocations

import app.models.ErrorInfo
import com.alleria.models.api.searchlocations.SearchLocation
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.map
import com.alleria.networking.impl.manager.searchlocations.model.UnauthenticatedSearchLocationRequest
import com.alleria.networking.impl.manager.searchlocations.model.UnauthenticatedSearchLocationsResponse
import retrofit2.http.Body
import retrofit2.http.POST

/** The workplace search before sign-in (no JWT): an organization's locations near a city. */
internal interface UnauthenticatedSearchLocationService {
    @POST("search_locations")
    suspend fun searchLocations(@Body request: UnauthenticatedSearchLocationRequest): Either<UnauthenticatedSearchLocationsResponse, ErrorInfo>
}

class UnauthenticatedSearchLocationManager internal constructor(internal val service: UnauthenticatedSearchLocationService) {
    /** Locations named [name] near [near] (a city), within [organizationId] when known. */
    suspend fun searchLocations(name: String, near: String, organizationId: Long?): Either<List<SearchLocation>, ErrorInfo> =
        service.searchLocations(UnauthenticatedSearchLocationRequest(name, near, organizationId)).map { result ->
            result.locations.map {
                SearchLocation(it.address, it.city, it.latitude, it.locationID, it.longitude, it.name, it.state, it.idpSsoUrl.ifBlank { null })
            }
        }
}
