/*
 * An Action with an untyped metadata map that may be null and the id of the conversation it
 * applies to.
 */
package app.action

data class UpdateConversationMetadata(val metadata: Map<*, *>?, val conversationId: String) : Action()
