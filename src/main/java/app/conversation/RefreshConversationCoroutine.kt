/*
 * Refreshes one conversation by loading its details, possibly sending a mode effect, saving the
 * item and applying a store transform. Each step suspends before the next, so isCompleted is set
 * only after the save and store update finish.
 */
package app.conversation

import app.core.Action
import app.data.ConversationItem
import app.effects.AlternateModeEffect
import app.effects.DefaultModeEffect
import app.store.StoreUpdateTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

class RefreshConversationCoroutine(
    val repository: ConversationViewModel,
    val conversationId: String,
    val action: Action,
    val item: ConversationItem
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val details = repository.loadConversation(conversationId)
        // Emit an effect only when no item of the conversation matches its type
        if (!details.items.any { it.matches(details.type) }) {
            val effect =
                when ((action as RefreshAction).mode.ordinal) {
                    0 -> DefaultModeEffect
                    1 -> AlternateModeEffect
                    else -> throw NoWhenBranchMatchedException()
                }
            repository.effects.send(effect)
        }
        repository.interactor.backend.saveItem(item, conversationId)
        val store = repository.interactor.store
        // Runs the store update on the store's own dispatcher and suspends until it returns.
        withContext(store.dispatcher, StoreUpdateTask(store, conversationId, ConversationTransform(2)))
        repository.mutableUiState.update { it.copy(isCompleted = true) }
    }
}
