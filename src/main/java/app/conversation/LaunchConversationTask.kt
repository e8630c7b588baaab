/*
 * Turns a LaunchConversationEvent into a LaunchVelveLor marker and sends it on the view model's
 * marker channel.
 */
package app.conversation

import app.event.LaunchConversationEvent
import app.extension.ConversationSize

internal class LaunchConversationTask(
  private val request: LaunchConversationEvent,
  private val viewModel: ConversationViewModel
) {

  suspend fun execute() {
    // valueOf matches the size by constant name and throws if ConversationSize has no such
    // constant.
    viewModel.markerChannel.send(
      LaunchVelveLor(
        url = request.url,
        size = ConversationSize.valueOf(request.size.name),
        conversationId = request.conversationId
      )
    )
  }
}
