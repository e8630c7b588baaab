/*
 * Sends each Timber log call to Android logcat and then reports it to the listener as a
 * LoggingEvent stamped with the current local time. Messages of 4000 characters or more are
 * written to logcat in pieces, but the listener always gets the whole message and the throwable.
 * ASSERT priority goes through Log.wtf and every other priority goes through Log.println.
 */
package app.logging

import android.util.Log
import com.alleria.debugdrawer.api.logging.LoggingEvent
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import timber.log.Timber

class LoggingTree(val listener: LoggingEventListener) : Timber.Tree() {

    override fun log(priority: Int, tag: String?, message: String, throwable: Throwable?) {
        // Below 4000 characters, logcat gets the message in one call.
        if (message.length < 4000) {
            if (priority == Log.ASSERT) {
                Log.wtf(tag, message)
            } else {
                Log.println(priority, tag, message)
            }

        } else {

            // Long messages are logged in chunks of at most 4000 chars, split at newlines where possible
            val length = message.length
            var i = 0
            while (i < length) {
                var newline = message.indexOf('\n', i)
                // With no newline left, the rest of the message counts as one line ending at
                // length.
                newline = if (newline != -1) newline else length

                do {
                    // Example: a 9000-character line with no newline gives pieces [0,4000),
                    // [4000,8000) and [8000,9000).
                    val end = Math.min(newline, i + 4000)
                    val part = message.substring(i, end)

                    if (priority == Log.ASSERT) {
                        Log.wtf(tag, part)
                    } else {
                        Log.println(priority, tag, part)
                    }
                    i = end
                } while (i < newline)

                // Steps past the newline, so no piece starts with it. In the example, i goes from
                // 9000 to 9001 and the outer loop stops.
                i++
            }
        }

        val timeMilis = System.currentTimeMillis()
        val locale = Locale.getDefault()
        // A new formatter is built on each call with the default locale and time zone.
        val formattedTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale).format(Date(timeMilis))
        listener.onLoggingEvent(
            LoggingEvent(
                priority,
                tag,
                message,
                throwable,
                formattedTime
            )
        )
    }
}
