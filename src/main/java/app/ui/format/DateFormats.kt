/*
 * Shared date formatters: three use the default locale, and one fixes the US locale and a time
 * zone.
 */
package app.ui.format

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

object DateFormats {
    val fullDateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("MMMM d, yyyy")
    val mediumDateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy")
    val isoDateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
    /**
     * The zone lets it format an Instant, using the system zone read once when the object loads.
     */
    val zonedDateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("MMM d, yyyy")
        .withLocale(Locale.US)
        .withZone(ZoneId.systemDefault())
}
