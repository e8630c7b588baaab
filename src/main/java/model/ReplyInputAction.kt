package model

/** The message could not be sent and waits for the user to send it again. */
data object ReplyInputAction : MessageStatus
