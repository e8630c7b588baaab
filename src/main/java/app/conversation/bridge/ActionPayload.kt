package app.conversation.bridge

/** What the conversation extension's content shows: the page loading, loaded, or failed to load. */
internal enum class ActionPayload {
    LOADING,
    SUCCESS,
    FAILED,
}
