/*
 * An Event bundling a ReplyPayload with its conversation id, an optional ConversationRequest, a
 * flag saying whether to update the conversation, and an untyped metadata map that may be null.
 */
package app.action

import app.model.ConversationRequest
import app.model.ReplyPayload

data class MessagePrepared(
    val message: ReplyPayload,
    val conversationId: String,
    val conversation: ConversationRequest?,
    val shouldUpdateConversation: Boolean,
    val metadata: Map<*, *>?
) : Event()
