package app.conversation

import kotlinx.coroutines.CoroutineScope

/** Reads the conversation [conversationId] again from the server. */
class TrackerUpdateTask(val tracker: ConversationTracker, val conversationId: String) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        tracker.backend.getConversation(conversationId)
    }
}
