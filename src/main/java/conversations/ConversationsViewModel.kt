package conversations

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.statements.ui.withFullState
import conversation.dto.ConversationDto
import conversation.repository.Found
import conversation.repository.NotFound
import conversation.repository.QueueSource
import conversationslist.ConversationsListScreenState
import conversationslist.ConversationsListState
import conversationslist.HomeListItem
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The conversations list screen: loads the user's conversations from [queueSource] as it is made
 * (a failed load ends in the failed entry-point state) and holds them in [state].
 */
internal class ConversationsViewModel(
    val queueSource: QueueSource,
) : ViewModel() {
    val state = MutableStateFlow(ConversationsListScreenState())

    init {
        viewModelScope.launch { reloadOnFailure(this@ConversationsViewModel) }
    }

    /** Reads the user's conversations (none when the server has none to list) into [state]. */
    suspend fun loadConversations() {
        val conversations = when (val lookup = queueSource.getConversations()) {
            is Found -> lookup.value.items.map { it.toListItem() }
            is NotFound -> emptyList()
        }
        state.update { withFullState(it, ConversationsListState.LOADED, conversations, isLoading = false) }
    }

    private fun ConversationDto.toListItem(): HomeListItem {
        val last = messages?.lastOrNull()
        return HomeListItem(
            id = id,
            title = displayName.orEmpty(),
            lastMessage = last?.let { it.text ?: it.altText }.orEmpty(),
            lastMessageOwner = last?.name,
            avatarUrl = iconUrl,
            dateTimeStamp = lastUpdatedAt?.let {
                DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date((it * 1000).toLong()))
            }.orEmpty(),
            unreadMessagesCount = participants.firstOrNull()?.unreadCount ?: 0,
        )
    }
}
