package app.schedule

import android.util.Range
import com.alleria.support.impl.model.Schedule
import java.time.DayOfWeek
import java.time.ZonedDateTime

/**
 * Lazily computed values of a Schedule: ids 0 to 6 give the value for one day, Sunday to Saturday;
 * any other id gives the merged ranges of the whole week.
 *
 * The week is built with the previous Saturday and the next Sunday (through weekOffset) so that
 * ranges touching the week's edges are merged too; back-to-back ranges are then merged until
 * no two of them follow each other.
 */
class ScheduleRangesSupplier(private val schedule: Schedule, private val id: Int) : Function0<Any?> {
    /**
     * Ids 0 to 6 map Sunday first, not the ISO Monday-first order of DayOfWeek.
     */
    override fun invoke(): Any? = when (id) {
        0 -> schedule.getRangesForWeekDay(DayOfWeek.SUNDAY)
        1 -> schedule.getRangesForWeekDay(DayOfWeek.MONDAY)
        2 -> schedule.getRangesForWeekDay(DayOfWeek.TUESDAY)
        3 -> schedule.getRangesForWeekDay(DayOfWeek.WEDNESDAY)
        4 -> schedule.getRangesForWeekDay(DayOfWeek.THURSDAY)
        5 -> schedule.getRangesForWeekDay(DayOfWeek.FRIDAY)
        6 -> schedule.getRangesForWeekDay(DayOfWeek.SATURDAY)
        else -> mergedRanges()
    }

    private fun mergedRanges(): List<Range<ZonedDateTime>> {
        // Week days from the previous Saturday to the next Sunday, with their week offsets
        val weekDaysWithOffset = listOf(
            DayTimeRangeWithWeekOffset(DayOfWeek.SATURDAY, schedule.optionalRange7, -1L),
            DayTimeRangeWithWeekOffset(DayOfWeek.SUNDAY, schedule.optionalRange1),
            DayTimeRangeWithWeekOffset(DayOfWeek.MONDAY, schedule.optionalRange2),
            DayTimeRangeWithWeekOffset(DayOfWeek.TUESDAY, schedule.optionalRange3),
            DayTimeRangeWithWeekOffset(DayOfWeek.WEDNESDAY, schedule.optionalRange4),
            DayTimeRangeWithWeekOffset(DayOfWeek.THURSDAY, schedule.optionalRange5),
            DayTimeRangeWithWeekOffset(DayOfWeek.FRIDAY, schedule.optionalRange6),
            DayTimeRangeWithWeekOffset(DayOfWeek.SATURDAY, schedule.optionalRange7, 0L),
            DayTimeRangeWithWeekOffset(DayOfWeek.SUNDAY, schedule.optionalRange1, 1L),
        )
        // Generate zoned date ranges day by day; a range whose bounds are invalid is skipped
        val rawRanges = weekDaysWithOffset.mapNotNull { dayTimeRangeWithOffset ->
            dayTimeRangeWithOffset.timeRange?.let { timeRange ->
                val lower = schedule.getZonedDateTimeForWeek(
                    timeRange.lower,
                    dayTimeRangeWithOffset.dayOfWeek,
                    dayTimeRangeWithOffset.weekOffset
                )
                val upper = schedule.getZonedDateTimeForWeek(
                    timeRange.upper,
                    dayTimeRangeWithOffset.dayOfWeek,
                    dayTimeRangeWithOffset.weekOffset
                )
                try {
                    // Range throws when upper is before lower, e.g. a range crossing midnight;
                    // such a range is dropped.
                    Range(lower, upper)
                } catch (e: Exception) {
                    null
                }
            }
        }
        // No valid ranges on any day gives an empty week.
        val startRange = rawRanges.firstOrNull() ?: return emptyList()
        // Merge back-to-back ranges: if the next range starts at most one minute after the current one ends, extend
        val desiredRanges = ArrayList<Range<ZonedDateTime>>()
        var previousRange = startRange
        rawRanges.forEachIndexed { index, range ->
            if (index != 0) {
                // A gap of at most one minute still merges, e.g. one range ending 17:59 and the
                // next starting 18:00 becomes one range.
                previousRange = if (range.lower.minusMinutes(1) <= previousRange.upper) {
                    Range(previousRange.lower, range.upper)
                } else {
                    // The finished range is stored only once a gap is found; the open one is
                    // carried forward.
                    desiredRanges.add(previousRange)
                    range
                }
            }
        }
        // The last carried range is never added inside the loop, so it is appended here unless an
        // equal range is already stored.
        if (previousRange !in desiredRanges) {
            desiredRanges.add(previousRange)
        }
        return desiredRanges
    }
}
