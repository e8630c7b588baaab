/*
 * Models the time-tracking reply: a nullable list under tracked_times, where each entry pairs a
 * date string with a number of hours.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeTrackingResponse(
    @Json(name = "tracked_times")
    val timeTracking: List<TimeTrackingResponseItem>?
) {
    @JsonClass(generateAdapter = true)
    data class TimeTrackingResponseItem(
        @Json(name = "date")
        val date: String,
        @Json(name = "hours")
        val hours: Double
    )
}
