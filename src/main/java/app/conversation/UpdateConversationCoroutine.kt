/*
 * Saves an updated item for the row carried by the request, which must be an UpdateItemAction.
 */
package app.conversation

import app.core.Action
import app.data.ConversationItem
import app.data.DraftContent
import app.data.ItemSource
import app.store.StoreUpdateTask
import app.transforms.IdTransform
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class UpdateConversationCoroutine(
    val repository: ConversationViewModel,
    val request: Action,
    val conversationId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val n = repository.interactor
        val p = request as UpdateItemAction
        val row = p.row
        val y = row.item
        val updated =
            if (y.content is DraftContent) {
                y.copy(source = ItemSource(row.id, p.reference))
            } else {
                val store = n.store
                withContext(store.dispatcher, StoreUpdateTask(store, conversationId, IdTransform(row.id, 2)))
                ConversationItem.create(ItemSource(p.row.id, p.reference))
            }
        n.backend.saveItem(updated, conversationId)
    }
}
