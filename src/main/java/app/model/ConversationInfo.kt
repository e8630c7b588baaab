package app.model

/** An activity received in a conversation (typing, read), with the app user who did it. */
data class ConversationInfo(
    val conversationId: String,
    val type: String,
    val appUserId: String?,
)
