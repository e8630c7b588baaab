/*
 * Saves the item carried by the request, which must be a ConversationRequest, to the interactor's
 * backend under the given conversation id.
 */
package app.conversation

import app.core.Action
import kotlinx.coroutines.CoroutineScope

class DeleteConversationCoroutine(
    val repository: ConversationViewModel,
    val request: Action,
    val conversationId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val n = repository.interactor
        val p = request as ConversationRequest
        n.backend.saveItem(p.item, conversationId)
    }
}
