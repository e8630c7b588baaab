/*
 * Dispatches a ComposerCallback carrying the current conversation id back to the same screen view
 * model it was read from.
 */
package app.conversation

import kotlinx.coroutines.CoroutineScope

class LoadIdCoroutine(val store: ConversationScreenHandler) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val s = store.conversationScreenViewModel.getConversationId()
        val f = ComposerCallback(s)
        store.conversationScreenViewModel.dispatch(f)
    }
}
