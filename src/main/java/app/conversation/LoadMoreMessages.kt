/*
 * Conversation action carrying a conversation id and a Double timestamp.
 */
package app.conversation

import app.ui5.ConversationAction

data class LoadMoreMessages(
    val conversationId: String,
    val beforeTimestamp: Double
) : ConversationAction()
