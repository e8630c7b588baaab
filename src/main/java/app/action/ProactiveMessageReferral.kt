/*
 * An Action naming a conversation id and a proactive message id, an Int that may be null.
 */
package app.action

data class ProactiveMessageReferral(
        val conversationId: String,
        val proactiveMessageId: Int?
) : Action()
