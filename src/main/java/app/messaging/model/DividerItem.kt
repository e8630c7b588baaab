package app.messaging.model

import messagelog.LogEntry

/** A divider row of the message log: [text] (a day, or "new messages") of the divider's [eventType]. */
data class DividerItem(
    val text: String,
    val eventType: DividerEventType,
) : LogEntry
