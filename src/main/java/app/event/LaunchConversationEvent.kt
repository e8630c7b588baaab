package app.event

import app.extension.ConversationSize
import app.ui5.ConversationEvent

/** A conversation extension at [url] is to open, at [size], over the conversation [conversationId]. */
data class LaunchConversationEvent(val url: String, val size: ConversationSize, val conversationId: String) : ConversationEvent()
