/*
 * Event pairing received activity info with its conversation, which may be absent.
 */
package app.action

import app.model.Conversation
import app.model.ConversationInfo

internal data class ActivityEventReceived(
    val activityEvent: ConversationInfo,
    val conversation: Conversation?,
) : Event()
