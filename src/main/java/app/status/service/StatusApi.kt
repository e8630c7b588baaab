package app.status.service

import com.alleria.networking.api.models.Either
import com.alleria.networking.impl.manager.status.model.ScheduledMaintenancesResponse
import hp.f_2

interface StatusApi {
    @f_2("scheduled-maintenances.json")
    suspend fun fetchScheduledMaintenances(): Either<ScheduledMaintenancesResponse, app.models.ErrorInfo>
}
