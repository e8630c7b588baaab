package app.messaging.model

/** What a divider row marks: the day of the messages below it, or the first of the messages not read yet. */
enum class DividerEventType { TIMESTAMP, NEW_MESSAGES }
