/*
 * Reads the current conversation id from the screen view model and dispatches a FormFieldsMessage
 * that pairs it with the given title and summary.
 */
package app.conversation

import kotlinx.coroutines.CoroutineScope

class EmitFieldsCoroutine(
    val store: ConversationScreenHandler,
    val title: String,
    val summary: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val conversationId = store.conversationScreenViewModel.getConversationId()
        val f = FormFieldsMessage(conversationId, title, summary)
        store.conversationScreenViewModel.dispatch(f)
    }
}
