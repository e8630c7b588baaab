/*
 * An Action pairing a ReplyPayload with its conversation id, holding fewer fields than
 * MessagePrepared.
 */
package app.action

import app.model.ReplyPayload

data class SendMessage(val message: ReplyPayload, val conversationId: String) : Action()
