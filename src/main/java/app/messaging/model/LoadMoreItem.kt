package app.messaging.model

import messagelog.LogEntry

/** The message log's first row while the conversation has earlier messages: tapped, it loads them; [text] is what it shows. */
data class LoadMoreItem(
    val text: String,
) : LogEntry
