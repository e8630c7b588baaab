package app.conversation

import kotlinx.coroutines.CoroutineScope

/** Reads the user's conversations again from the server, the one [conversationId] left among them. */
class TrackerSyncTask(val tracker: ConversationTracker, val conversationId: String) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        tracker.backend.getConversations()
    }
}
