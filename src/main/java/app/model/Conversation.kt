package app.model

/**
 * The conversation kit's conversation: one of the app user's conversations as the server holds it,
 * with the messages read so far (oldest first).
 */
data class Conversation(
    val id: String,
    val type: String,
    val displayName: String?,
    val isDefault: Boolean,
    val messages: List<ReplyPayload>,
)

/** The same conversation, under the name the conversation store's events and requests use. */
typealias ConversationRequest = Conversation
