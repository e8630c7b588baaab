/*
 * Pairs a week day and its optional time range with a week offset that defaults to 0.
 */
package app.schedule

import com.alleria.support.impl.model.LocalTimeRange
import java.time.DayOfWeek

data class DayTimeRangeWithWeekOffset(
    val dayOfWeek: DayOfWeek,
    val timeRange: LocalTimeRange?,
    val weekOffset: Long = 0L,
)
