/*
 * JSON wrapper that holds the list under the "scheduled_maintenances" key, for example
 * {"scheduled_maintenances":[...]}.
 */
package com.alleria.networking.impl.manager.status.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduledMaintenancesResponse(
    @Json(name = "scheduled_maintenances") val scheduledMaintenanceResponses: List<ScheduledMaintenanceResponse>
)
