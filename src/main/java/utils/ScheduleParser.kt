package utils

import com.alleria.support.impl.model.LocalTimeRange
import com.alleria.support.impl.model.Schedule
import java.time.LocalTime
import java.time.ZoneId
import java.util.Locale

/**
 * Parses support hours written as seven ';'-separated daily windows, Sunday first, each
 * "HH:mm-HH:mm" or "null" for a closed day (e.g. "null;08:30-17:00;...;null"). The hours are read
 * in the device's zone. Throws on any other shape; callers catch and treat it as no schedule.
 */
fun parseSchedule(text: String): Schedule {
    val days = text.split(";").map { it.trim() }
    require(days.size == 7) { "Expected 7 daily windows, got ${days.size}" }
    val ranges = days.map { day ->
        if (day.equals("null", ignoreCase = true) || day.isEmpty()) {
            null
        } else {
            val (from, to) = day.split("-").map { LocalTime.parse(it.trim()) }
            LocalTimeRange(from, to)
        }
    }
    val zone = ZoneId.systemDefault()
    return Schedule(zone, zone, Locale.getDefault(), ranges[0], ranges[1], ranges[2], ranges[3], ranges[4],
        ranges[5], ranges[6])
}
