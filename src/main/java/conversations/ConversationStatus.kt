package conversations

/** What the conversations list is doing beyond loading (NONE: nothing). */
enum class ConversationStatus {
    NONE,
}
