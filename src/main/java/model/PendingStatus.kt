package model

/** The message is on its way to the server. */
data object PendingStatus : MessageStatus
