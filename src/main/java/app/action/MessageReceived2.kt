/*
 * Action delivering a received reply payload for the given conversation.
 */
package app.action

import app.model.ReplyPayload

public data class MessageReceived2(
    val conversationId: String,
    val message: ReplyPayload,
) : Action()
