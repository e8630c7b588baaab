package app.conversation

class ConversationIdLoader(private val viewModel: ConversationViewModel) {

  internal suspend fun execute() {
    val handoffRoute = viewModel.handoffRoute
    val id = viewModel.currentConversationId()
    // The current id is stored and published only while the handoff route is active.
    if (handoffRoute.isActive()) {
      handoffRoute.conversationId = id
      handoffRoute.store.update(
        handoffRoute.current
      )
    }
    // Never returns: the updates are collected for as long as the caller runs
    viewModel.handoffRoute.updates.collect(
      ConversationMarkerCallback(viewModel, 4)
    )
  }
}
