/*
 * Sends the message from the action, which must be a SendMessageAction, through the backend to the
 * view model's current conversation.
 */
package app.conversation

import app.core.Action
import kotlinx.coroutines.CoroutineScope

class SendMessageCoroutine(
    val repository: ConversationViewModel,
    val action: Action
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val n = repository.interactor
        val conversationId = repository.getConversationId()
        n.backend.sendMessage(conversationId, (action as SendMessageAction).message)
    }
}
