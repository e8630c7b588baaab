/*
 * Models weekly support hours as seven optional daily ranges, Sunday through Saturday, set in
 * scheduleZone. allRanges places each range on this week's date for its weekday and converts it to
 * userZone. The per-day lazies clip those converted ranges to one user-local day for getDayRanges,
 * and isOpenNow checks the current moment against them. writeToParcel writes the zones and locale,
 * then a presence flag and range for each day.
 */
package com.alleria.support.impl.model

import android.os.Parcel
import android.os.Parcelable
import android.util.Range
import app.rewards.model.MultiParcelableCreator
import app.utils.unsafeLazy
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.temporal.WeekFields
import java.util.Locale

class Schedule(
    val scheduleZone: ZoneId,
    val userZone: ZoneId,
    val locale: Locale,
    val optionalRange1: LocalTimeRange?,
    val optionalRange2: LocalTimeRange?,
    val optionalRange3: LocalTimeRange?,
    val optionalRange4: LocalTimeRange?,
    val optionalRange5: LocalTimeRange?,
    val optionalRange6: LocalTimeRange?,
    val optionalRange7: LocalTimeRange?,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Schedule> = MultiParcelableCreator(6) as Parcelable.Creator<Schedule>
    }

    /**
     * Each day list is computed on its first access through getDayRanges and then reused. Because
     * LocalDate.now() is read at that first access, later calls do not follow a change of date.
     */
    private val sundayRanges by unsafeLazy(
        supplier = {
            getRangesForWeekDay(
                week = DayOfWeek.SUNDAY,
            )
        },
    )

    private val mondayRanges by unsafeLazy(
        supplier = {
            getRangesForWeekDay(
                week = DayOfWeek.MONDAY,
            )
        },
    )

    private val tuesdayRanges by unsafeLazy(
        supplier = {
            getRangesForWeekDay(
                week = DayOfWeek.TUESDAY,
            )
        },
    )

    private val wednesdayRanges by unsafeLazy(
        supplier = {
            getRangesForWeekDay(
                week = DayOfWeek.WEDNESDAY,
            )
        },
    )

    private val thursdayRanges by unsafeLazy(
        supplier = {
            getRangesForWeekDay(
                week = DayOfWeek.THURSDAY,
            )
        },
    )

    private val fridayRanges by unsafeLazy(
        supplier = {
            getRangesForWeekDay(
                week = DayOfWeek.FRIDAY,
            )
        },
    )

    private val saturdayRanges by unsafeLazy(
        supplier = {
            getRangesForWeekDay(
                week = DayOfWeek.SATURDAY,
            )
        },
    )

    // Schedule hours of each day, moved into the user's zone
    val allRanges by unsafeLazy(
        supplier = {
            listOf(
                optionalRange1 to DayOfWeek.SUNDAY,
                optionalRange2 to DayOfWeek.MONDAY,
                optionalRange3 to DayOfWeek.TUESDAY,
                optionalRange4 to DayOfWeek.WEDNESDAY,
                optionalRange5 to DayOfWeek.THURSDAY,
                optionalRange6 to DayOfWeek.FRIDAY,
                optionalRange7 to DayOfWeek.SATURDAY,
            ).mapNotNull { (range, day) ->
                range?.let {
                    // android.util.Range throws if lower is after upper, and both bounds here come
                    // from the same date and zones.
                    Range(
                        getZonedDateTimeForWeek(time = it.lower, week = day),
                        getZonedDateTimeForWeek(time = it.upper, week = day),
                    )
                }
            }
        },
    )

    fun getRangesForWeekDay(week: DayOfWeek): ArrayList<LocalTimeRange> {
        // The day-of-week field depends on the locale's first day of week. When asked for SUNDAY
        // on a Wednesday, a Monday-first locale moves to the coming Sunday, while a Sunday-first
        // locale moves to the past one.
        val field = WeekFields.of(locale).dayOfWeek()
        val startTime =
            LocalTime
                .of(0, 0)
                .atDate(LocalDate.now().with(field, week.getLong(field)))
                .atZone(userZone)
        // The window ends at 23:59, and Range is closed, so a moment after 23:59:00 falls outside
        // every day's window.
        val endTime =
            LocalTime
                .of(23, 59)
                .atDate(LocalDate.now().with(field, week.getLong(field)))
                .atZone(userZone)
        val searchRange = Range(startTime, endTime)
        // intersect throws when a range misses the window, and the catch turns that case into null
        // so the range is dropped. For example, Monday 20:00–23:00 at UTC-5 becomes Tuesday
        // 01:00–04:00 at UTC+0, so TUESDAY yields 01:00–04:00 and MONDAY yields nothing from it.
        return allRanges.mapNotNullTo(ArrayList()) { range ->
            try {
                val intersect = searchRange.intersect(range)
                LocalTimeRange(
                    lower = intersect.lower.toLocalTime(),
                    upper = intersect.upper.toLocalTime(),
                )
            } catch (e: Exception) {
                null
            }
        }
    }

    fun getZonedDateTimeForWeek(
        time: LocalTime,
        week: DayOfWeek,
        weeks: Long = 0,
    ): ZonedDateTime {
        // weeks shifts the date by whole weeks, and it is 0 unless a caller passes it.
        val field = WeekFields.of(locale).dayOfWeek()
        // The wall-clock time is read in scheduleZone and then moved to the same instant in
        // userZone. For example, 09:00 at UTC-5 shows as 14:00 at UTC+0.
        return time
            .atDate(
                LocalDate
                    .now()
                    .with(field, week.getLong(field))
                    .plusWeeks(weeks),
            ).atZone(scheduleZone)
            .withZoneSameInstant(userZone)
    }

    fun getDayRanges(dayOfWeek: DayOfWeek): List<LocalTimeRange> =
        when (dayOfWeek) {
            DayOfWeek.SUNDAY -> sundayRanges
            DayOfWeek.MONDAY -> mondayRanges
            DayOfWeek.TUESDAY -> tuesdayRanges
            DayOfWeek.WEDNESDAY -> wednesdayRanges
            DayOfWeek.THURSDAY -> thursdayRanges
            DayOfWeek.FRIDAY -> fridayRanges
            DayOfWeek.SATURDAY -> saturdayRanges
        }

    /**
     * Range.contains includes both ends and uses ZonedDateTime.compareTo, which orders by instant
     * first, so the user-zone bounds and "now" compare correctly.
     */
    fun isOpenNow(): Boolean =
        allRanges.any {
            it.contains(ZonedDateTime.now(userZone))
        }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The CREATOR from MultiParcelableCreator(6) must read back the same order: scheduleZone,
     * userZone, locale, then seven flag-and-range pairs from Sunday to Saturday.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(scheduleZone)
        dest.writeSerializable(userZone)
        dest.writeSerializable(locale)

        // A 0 marks a missing range. A 1 is followed by the range's two serialized times.
        optionalRange1.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }

        optionalRange2.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }

        optionalRange3.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }

        optionalRange4.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }

        optionalRange5.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }

        optionalRange6.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }

        optionalRange7.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }

    }
}
