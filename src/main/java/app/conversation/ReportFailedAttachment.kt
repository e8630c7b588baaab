package app.conversation

import app.state.ConversationState
import um.o_2

internal class ReportFailedAttachment(
  private val viewModel: ConversationViewModel,
) {

  /**
   * Refreshes the state and reports the current request if the state has failed.
   */
  internal suspend fun execute() {
    // The reload is not awaited, so the state read below may still reflect the previous load.
    viewModel.refreshState(shouldAwaitReload = false)

    if (viewModel.uiState.value.state == ConversationState.FAILED) {
      // With no request there is nothing to retry, so a failed state without one reports nothing.
      val request = viewModel.uiState.value.request ?: return
      val item = o_2.O(request.items)
      viewModel.reportFailure(RetryConversationAction(request.id, item.timestamp))
    }
  }
}
