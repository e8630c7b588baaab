package app.extension

/** The height a conversation extension's sheet opens at. */
enum class ConversationSize {
    COMPACT,
    TALL,
    FULL,
}
