package dates

import java.time.LocalDate
import java.time.format.DateTimeFormatter

private val yearMonthFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM")

/** The date's year and month as the rewards endpoints take them, e.g. "2024-03". */
fun LocalDate.formatYearMonth(): String = format(yearMonthFormatter)
