package app.status.service

import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.status.model.ScheduledMaintenancesResponse
import retrofit2.http.GET

interface StatusApi {
    /**
     * A relative path, resolved against the Retrofit base URL.
     */
    @GET("scheduled-maintenances.json")
    suspend fun fetchScheduledMaintenances(): Either<ScheduledMaintenancesResponse, app.models.ErrorInfo>
}
