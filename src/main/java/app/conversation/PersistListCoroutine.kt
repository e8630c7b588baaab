/*
 * Wraps the given items with the current conversation id in a StoredFetchParams and dispatches it
 * to the screen view model.
 */
package app.conversation

import kotlinx.coroutines.CoroutineScope

class PersistListCoroutine(
    val items: List<*>,
    val store: ConversationScreenHandler
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val conversationId = store.conversationScreenViewModel.getConversationId()
        val stored = StoredFetchParams(items, conversationId)
        store.conversationScreenViewModel.dispatch(stored)
    }
}
