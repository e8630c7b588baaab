/*
 * Applies each incoming realtime conversation event to the view model's state. Most branches
 * rewrite the state inside state.update with a repository call. Sent and read messages go through
 * private helpers that both end in markReadState. Reaching a realtime connection can also start a
 * fresh conversation load. Event types not matched here are ignored.
 */
package conversations

import androidx.lifecycle.viewModelScope
import features.Feature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.ConversationEventType
import model.ReplyPayload
import realtime.ConnectionChangedEvent
import realtime.ConnectionStatus
import realtime.ConversationEvent
import realtime.ConversationOpenEvent
import realtime.ConversationReadEvent
import realtime.ConversationSearchEvent
import realtime.ConversationSentEvent
import realtime.ConversationsRefreshEvent

internal suspend fun CoroutineScope.handleEventsCollector(
    event: ConversationEvent,
    viewModel: ConversationsViewModel,
) {
    with(viewModel) {
        when (event) {
            is ConversationSentEvent -> {
                val conversationId = event.conversationId
                val sentMessage = event.message
                val user = currentUser()
                // Counts as another author only when a user is signed in and the ids differ, so
                // with no current user this is always false.
                val isOtherAuthor = user != null && sentMessage.author.id != user.id
                updateSent(conversationId, sentMessage, isOtherAuthor)
            }

            is ConversationReadEvent -> {
                markRead(event.conversationId, event.message)
            }

            is ConnectionChangedEvent -> {
                val connectionStatus = event.connectionStatus
                state.update { current ->
                    current.copy(connectionStatus = connectionStatus)
                }
                val loadState = uiState.value.loadState
                // Reloads only on reaching realtime, and only when the screen is neither loading
                // nor in the failed entry point state, so a reconnect does not restart a load in
                // progress.
                if (connectionStatus == ConnectionStatus.CONNECTED_REALTIME &&
                    loadState != ScreenLoadState.LOADING &&
                    loadState != ScreenLoadState.FAILED_ENTRY_POINT
                ) {
                    val job = refreshJob
                    // At most one refresh runs at a time, because a new launch happens only when
                    // no job exists or the last one has completed. The job lives in viewModelScope
                    // rather than this receiver scope.
                    if (job == null || job.isCompleted) {
                        refreshJob = viewModelScope.launch {
                            loadConversations()
                        }
                    }
                }
            }

            is ConversationsRefreshEvent -> {
                state.update { current ->
                    repository.updateConversation(event.conversation, current)
                }
            }

            is ConversationSearchEvent -> {
                state.update { current ->
                    repository.searchConversations(event.query, current)
                }
            }

            is ConversationOpenEvent -> {
                val conversation = event.conversation
                // Only the read event type changes state; other open events leave it untouched.
                if (conversation.eventType == ConversationEventType.CONVERSATION_READ) {
                    state.update { current ->
                        repository.markConversationRead(conversation.conversationId, current)
                    }
                }
            }

            else -> {}
        }
    }
}

private suspend fun ConversationsViewModel.updateSent(
    conversationId: String,
    reply: ReplyPayload,
    isOtherAuthor: Boolean,
) {
    state.update { state ->
        // With the preview feature on, the sender's name and a bumped unread count are shown.
        val updated = if (featureFlags.isEnabled(Feature.MESSAGE_PREVIEW)) {
            state.copy(
                subtitle = reply.author.displayName,
                unreadCount = repository.getConversation(conversationId)
                    ?.unreadMessagesCount?.plus(1) ?: 1,
            )
        } else {
            state
        }
        // markReadState runs either way, on the flagged copy or on the unchanged state.
        repository.markReadState(conversationId, reply, updated, isOtherAuthor)
    }
}

private suspend fun ConversationsViewModel.markRead(
    conversationId: String,
    reply: ReplyPayload,
) {
    state.update { state ->
        repository.markReadState(conversationId, reply, state)
    }
}
