package app.conversation

/** Whether the user opens the chat for the first time on this installation or comes back. */
enum class VisitType {
    NEW,
    REPEAT,
}
