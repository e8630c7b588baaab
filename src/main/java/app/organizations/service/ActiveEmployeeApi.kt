/*
 * Retrofit declaration of one suspending GET that fetches the active employee for a location,
 * returning either the ActiveEmployeeResponse or ErrorInfo.
 */
package app.organizations.service

import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.organizations.model.ActiveEmployeeResponse
import app.models.ErrorInfo
import retrofit2.http.GET
import retrofit2.http.Path

interface ActiveEmployeeApi {
    @GET("organizations/locations/{locationId}/active_employee")
    suspend fun fetchActiveEmployee(
        @Path("locationId") locationId: String?
    ): Either<ActiveEmployeeResponse, ErrorInfo>
}
