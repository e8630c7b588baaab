/*
 * Asks the view model's queue source to sync, suspending during that call.
 */
package conversations

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.awaitQueueSync(viewModel: ConversationsViewModel) {
    viewModel.queueSource.sync()
}
