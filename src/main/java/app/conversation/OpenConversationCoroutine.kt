/*
 * Handles opening a conversation by launching tracker update and sync tasks, moving the
 * conversation to the most recent position, reporting a read event and dispatching a back action.
 * The tracker's scope must be a LifecycleCoroutineScope or the cast throws, and the two launched
 * tasks are not awaited.
 */
package app.conversation

import app.action.SendActivityData
import app.recent.ConversationKey
import app.recent.RecentConversations
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class OpenConversationCoroutine(
    val repository: ConversationViewModel,
    val owner: androidx.lifecycle.LifecycleOwner
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val conversationId = repository.getConversationId()
        val y = repository.tracker
        val b = y.scope as androidx.lifecycle.LifecycleCoroutineScope
        b.launch(block = TrackerUpdateTask(y, conversationId))
        b.launch(block = TrackerSyncTask(y, conversationId))

        // Move the conversation to the end of the recent entries
        val k = ConversationKey(conversationId)
        // Removing before adding moves an existing key to the end; adding alone would keep its old
        // place or create a duplicate.
        RecentConversations.entries.remove(k)
        RecentConversations.entries.add(k)
        repository.dispatch(SendActivityData(ConversationEventType.CONVERSATION_READ, conversationId))
        repository.dispatch(BackAction)
    }
}
