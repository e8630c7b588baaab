package app.logging

import com.alleria.debugdrawer.api.logging.LoggingEvent

/**
 * Receives each log line the app writes (as [LoggingTree] sees it), for example to show it in the
 * debug drawer.
 */
fun interface LoggingEventListener {
    fun onLoggingEvent(event: LoggingEvent)
}
