package app.conversation

/** An activity of the user in a conversation, with the [type] the conversation API gives it. */
enum class ConversationEventType(val type: String) {
    TYPING_START("typing:start"),
    TYPING_STOP("typing:stop"),
    CONVERSATION_READ("conversation:read"),
}
