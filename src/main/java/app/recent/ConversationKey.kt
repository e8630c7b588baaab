package app.recent

/** A recent entry: the conversation [conversationId]. */
data class ConversationKey(val conversationId: String)
