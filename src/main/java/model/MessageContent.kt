package model

/** What a message in the chat's message log carries; each kind gets its own cell. */
sealed interface MessageContent
