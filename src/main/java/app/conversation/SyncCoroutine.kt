/*
 * Asks the interactor's backend to sync, using nothing but the view model.
 */
package app.conversation

import kotlinx.coroutines.CoroutineScope

class SyncCoroutine(val repository: ConversationViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val n = repository.interactor
        n.backend.sync()
    }
}
