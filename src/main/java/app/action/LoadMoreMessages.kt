/*
 * An Event tying an Outcome to a conversation id, an optional ConversationRequest and a Double
 * timestamp.
 */
package app.action

import app.model.ConversationRequest
import app.model.Outcome

data class LoadMoreMessages(
        val conversationId: String,
        val conversation: ConversationRequest?,
        val beforeTimestamp: Double,
        val result: Outcome
) : Event()
