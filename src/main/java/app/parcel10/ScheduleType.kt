package app.parcel10

import com.squareup.moshi.Json

/**
 * Status of a scheduled maintenance, as the status page sends it.
 */
enum class ScheduleType {
    @Json(name = "scheduled")
    SCHEDULED,

    @Json(name = "in_progress")
    IN_PROGRESS,

    @Json(name = "verifying")
    VERIFYING,

    @Json(name = "completed")
    COMPLETED,
}
