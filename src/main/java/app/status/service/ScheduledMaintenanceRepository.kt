package app.status.service

import com.alleria.models.api.status.ScheduledMaintenance
import com.alleria.networking.api.models.Either
import com.alleria.networking.api.models.success
import com.alleria.networking.impl.manager.status.model.ScheduledMaintenancesResponse
import java.time.Duration
import java.time.ZonedDateTime

class ScheduledMaintenanceRepository(
    private val statusService: StatusApi
) {
    /**
     * A Failure is passed back unchanged; only a Success is mapped to domain objects.
     */
    suspend fun getScheduledMaintenances(): Either<*, *> =
        when (val result = statusService.fetchScheduledMaintenances()) {
            is com.alleria.networking.api.models.Success -> {
                val data = (result.value as ScheduledMaintenancesResponse).scheduledMaintenanceResponses.map {
                    // A malformed timestamp makes parse throw rather than produce a Failure.
                    val start = ZonedDateTime.parse(it.scheduledFor)
                    val end = ZonedDateTime.parse(it.scheduledUntil)

                    // durationMinutes is truncated, so 10:00 to 11:30:59 gives 90, and it is
                    // negative if the end comes before the start.
                    ScheduledMaintenance(
                        id = it.id,
                        status = it.status,
                        startsAt = start,
                        endsAt = end,
                        durationMinutes = Duration.between(start, end).toMinutes().toInt(),
                        components = it.components.map { it.id }
                    )
                }

                Either.success(data)
            }

            is com.alleria.networking.api.models.Failure -> result
        }
}
