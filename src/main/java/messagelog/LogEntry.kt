package messagelog

/** One row of the chat's message log. */
interface LogEntry
