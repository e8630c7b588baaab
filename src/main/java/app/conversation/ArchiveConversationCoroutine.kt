/*
 * Archives a conversation through the interactor's backend, passing the id carried by the request,
 * which must be a ConversationCommand, and the constructor's id.
 */
package app.conversation

import app.core.Action
import kotlinx.coroutines.CoroutineScope

class ArchiveConversationCoroutine(
    val repository: ConversationViewModel,
    val request: Action,
    val conversationId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val n = repository.interactor
        n.backend.archive((request as ConversationCommand).conversationId, conversationId)
    }
}
