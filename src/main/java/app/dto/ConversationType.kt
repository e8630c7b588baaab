package app.dto

/** Why a conversation is started, with the [intent] the server is told. */
enum class ConversationType(val intent: String) {
    CONVERSATION_START("conversation:start"),
    PROACTIVE("conversation:start"),
}
