package misc

import java.time.LocalDate

/**
 * Action sent by the date picker when the user picks [date].
 */
data class DateSelected(
    val date: LocalDate,
)
