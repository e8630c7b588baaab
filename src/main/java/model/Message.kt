package model

/** One message of the conversation as the message log shows it. */
data class Message(val author: Author, val content: MessageContent, val status: MessageStatus)
