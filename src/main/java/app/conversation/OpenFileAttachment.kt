package app.conversation

import java.io.File

/**
 * Opens the given [file] using its [mimeType].
 */
data class OpenFileAttachment(
  val file: File,
  val mimeType: String
) : ConversationMarker
