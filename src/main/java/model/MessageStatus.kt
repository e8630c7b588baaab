package model

/** Where a message stands on its way to the other side of the chat. */
sealed interface MessageStatus
