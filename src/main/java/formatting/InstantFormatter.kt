package formatting

import android.content.Context
import android.text.format.DateFormat
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Formats instants for display: month, day and time of day in the device's zone and clock style. */
object InstantFormatter {

    fun formatInstant(instant: Instant, context: Context): String {
        val pattern = if (DateFormat.is24HourFormat(context)) "MMM d, HH:mm" else "MMM d, h:mm a"
        return DateTimeFormatter.ofPattern(pattern).withZone(ZoneId.systemDefault()).format(instant)
    }
}
