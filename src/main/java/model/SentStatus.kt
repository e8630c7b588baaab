package model

/** The server holds the message. */
data object SentStatus : MessageStatus
