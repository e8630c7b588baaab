package app.util

import java.time.LocalDate
import java.time.format.DateTimeParseException

/** Reads the ISO dates ("2027-03-13") the service sends. */
object DateParser {
    /** The date in [text], or null when it is null or not an ISO date. */
    fun parse(text: String?): LocalDate? =
        text?.let {
            try {
                LocalDate.parse(it.take(10))
            } catch (e: DateTimeParseException) {
                null
            }
        }
}
