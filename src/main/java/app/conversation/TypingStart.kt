/*
 * Conversation event carrying only the id of its conversation.
 */
package app.conversation

import app.ui5.ConversationEvent

data class TypingStart(
    val conversationId: String
) : ConversationEvent()
