package app.model

/** Who a started conversation is for, with the [value] the server knows it by. */
enum class ConversationScope(val value: String) {
    PERSONAL("personal"),
}
