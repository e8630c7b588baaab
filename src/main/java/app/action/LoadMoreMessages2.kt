/*
 * Action requesting a conversation's messages older than the given timestamp.
 */
package app.action

public data class LoadMoreMessages2(
    val conversationId: String,
    val beforeTimestamp: Double,
) : Action()
