package app.action

import app.conversation.ConversationRequest
import app.conversation.ReplyPayload

/**
 * Event for a message ready to send; shouldUpdateConversation says whether conversation must also
 * be updated.
 */
data class MessagePrepared(
    val message: ReplyPayload,
    val conversationId: String,
    val conversation: ConversationRequest?,
    val shouldUpdateConversation: Boolean,
    val metadata: Map<*, *>?
) : Event()
