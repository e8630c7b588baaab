/*
 * Loads conversations and, on any failure other than cancellation, puts the state into the failed
 * entry point state.
 */
package conversations

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import app.statements.ui.withState
import conversationslist.ConversationsListState
import java.util.concurrent.CancellationException

internal suspend fun CoroutineScope.reloadOnFailure(viewModel: ConversationsViewModel) {
    try {
        viewModel.loadConversations()
    } catch (throwable: Exception) {
        // Rethrowing lets cancellation stop the coroutine instead of being recorded as a load
        // failure.
        if (throwable is CancellationException) {
            throw throwable
        }
        viewModel.state.update { state ->
            withState(
                state,
                ConversationsListState.FAILED_ENTRY_POINT,
            )
        }
    }
}
