package model

/** The message could not be sent. */
data object FailedStatus : MessageStatus
