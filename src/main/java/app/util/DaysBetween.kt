package app.util

import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit

/**
 * Calendar days from [earlier]'s date to [later]'s date (0 on the same day, positive when [later]
 * is the later day).
 */
fun daysBetween(later: ZonedDateTime, earlier: ZonedDateTime): Int =
    ChronoUnit.DAYS.between(earlier.toLocalDate(), later.toLocalDate()).toInt()
