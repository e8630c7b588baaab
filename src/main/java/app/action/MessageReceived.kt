/*
 * An Event with a ReplyPayload, its conversation id and an optional ConversationRequest, but no
 * Outcome.
 */
package app.action

import app.model.ConversationRequest
import app.model.ReplyPayload

data class MessageReceived(val message: ReplyPayload, val conversationId: String, val conversation: ConversationRequest?) : Event()
