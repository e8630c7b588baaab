/*
 * Action requesting the conversation identified by the given ID.
 */
package app.action

internal data class GetConversation(
    val conversationId: String,
) : Action()
