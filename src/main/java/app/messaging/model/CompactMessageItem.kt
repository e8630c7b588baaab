package app.messaging.model

import messagelog.LogEntry

/** The message log's compact row of an agent (the typing indicator, no label or receipt): the agent's [avatarUrl]. */
data class CompactMessageItem(
    val avatarUrl: String?,
) : LogEntry
