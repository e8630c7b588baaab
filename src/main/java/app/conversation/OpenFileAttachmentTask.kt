/*
 * Sends an OpenFileAttachment marker only when the attachment event belongs to the conversation
 * currently shown.
 */
package app.conversation

import android.net.Uri
import app.ui5.ConversationEvent
import app.event.FileAttachmentEvent
import app.util.getMimeType

internal class OpenFileAttachmentTask(
  private val attachmentState: ConversationEvent,
  private val viewModel: ConversationViewModel,
) {

  suspend fun execute() {
    // Throws ClassCastException unless the event is a FileAttachmentEvent.
    val state = attachmentState as FileAttachmentEvent
    if (state.conversationUrl == viewModel.currentConversationId()) {
      val file = (attachmentState as FileAttachmentEvent).file
      val mimeType = getMimeType(Uri.fromFile(file))
      viewModel.markerChannel.send(OpenFileAttachment(file = file, mimeType = mimeType))
    }
  }
}
