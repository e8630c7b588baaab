package conversationslist

import conversations.ConversationStatus
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

/** The conversations list screen: its load state, the user's conversations, and the page read. */
data class ConversationsListScreenState(
    val listState: ConversationsListState = ConversationsListState.LOADING,
    val conversations: ImmutableList<HomeListItem> = persistentListOf(),
    val isLoading: Boolean = true,
    val status: ConversationStatus = ConversationStatus.NONE,
    val currentPage: Int = 0,
)
