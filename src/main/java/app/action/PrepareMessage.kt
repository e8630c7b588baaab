/*
 * Action carrying a reply payload to prepare for the given conversation.
 */
package app.action

import app.model.ReplyPayload

public data class PrepareMessage(
    val message: ReplyPayload,
    val conversationId: String,
) : Action()
