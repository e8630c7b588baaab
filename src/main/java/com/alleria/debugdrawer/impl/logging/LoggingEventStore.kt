package com.alleria.debugdrawer.impl.logging

import app.logging.LoggingEventListener
import com.alleria.debugdrawer.api.logging.LoggingEvent
import java.util.Collections

/**
 * The debug drawer's log: keeps every [LoggingEvent] the app's logging tree hands it (on a
 * debuggable build), oldest first, for the drawer to show. Lines may arrive from any thread.
 */
class LoggingEventStore : LoggingEventListener {
    private val received = Collections.synchronizedList(ArrayList<LoggingEvent>())

    /** The events received so far, oldest first. */
    val events: List<LoggingEvent>
        get() = synchronized(received) { received.toList() }

    override fun onLoggingEvent(event: LoggingEvent) {
        received.add(event)
    }
}
