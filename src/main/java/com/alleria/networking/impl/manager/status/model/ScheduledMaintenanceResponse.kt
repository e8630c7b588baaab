/*
 * JSON model of one scheduled maintenance entry, with two snake_case date strings, a ScheduleType
 * status and its affected components.
 */
package com.alleria.networking.impl.manager.status.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.parcel10.ScheduleType

@JsonClass(generateAdapter = true)
data class ScheduledMaintenanceResponse(
    val id: String,
    @Json(name = "scheduled_for") val scheduledFor: String,
    @Json(name = "scheduled_until") val scheduledUntil: String,
    val status: ScheduleType,
    val components: List<ComponentResponse>
)
