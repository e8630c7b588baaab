package app.conversation

import app.extension.ConversationSize

/**
 * Launches a conversation extension at [url] with the given [size] for [conversationId].
 */
data class LaunchVelveLor(
  val url: String,
  val size: ConversationSize,
  val conversationId: String
) : ConversationMarker
