/*
 * Hands a user action to the view model's queue manager to enqueue.
 */
package conversations

import kotlinx.coroutines.CoroutineScope
import ui.ConversationAction

internal suspend fun CoroutineScope.submitAction(
    viewModel: ConversationsViewModel,
    action: ConversationAction,
) {
    viewModel.queueManager.enqueue(action)
}
