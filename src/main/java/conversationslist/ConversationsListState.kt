package conversationslist

/** Where the conversations list's load stands. */
enum class ConversationsListState {
    LOADING,
    LOADED,
    FAILED_ENTRY_POINT,
}
