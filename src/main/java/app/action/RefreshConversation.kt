/*
 * An Action holding only the id of the conversation to refresh.
 */
package app.action

data class RefreshConversation(val conversationId: String) : Action()
