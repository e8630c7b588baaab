/*
 * An Action pairing a ConversationEventType with the id of the conversation it belongs to.
 */
package app.action

import app.conversation.ConversationEventType

data class SendActivityData(val activityData: ConversationEventType, val conversationId: String) : Action()
