/*
 * Action asking for the wait time of the conversation with this ID.
 */
package app.action

public data class GetWaitTimeForConversation(
    val conversationId: String,
) : Action()
