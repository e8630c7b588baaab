package dates

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Date formatting helper app.parcel11.ParcelReader.formatDate uses for short month names. */
object DateFormats {
    fun format(time: LocalDateTime, formatter: DateTimeFormatter, locale: Locale): String =
        formatter.withLocale(locale).format(time)
}
