/*
 * Asks the state refresher's store to sync and does nothing else.
 */
package app.conversation

internal class RefreshStateTask(private val viewModel: ConversationViewModel) {

  internal suspend fun execute() {
    viewModel.stateRefresher.store.sync()
  }
}
