/*
 * An Action holding a conversation id and an action id, both strings that cannot be null.
 */
package app.action

data class SendPostbackAction(val conversationId: String, val actionId: String) : Action()
