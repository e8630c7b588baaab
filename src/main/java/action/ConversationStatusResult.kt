package action

import app.action.Event
import app.model.Outcome

/**
 * The conversation read for a GetConversation ([item]: the conversation, or the failure);
 * [updateState] tells whether the receiver is to take it as its new state.
 */
internal data class ConversationStatusResult(val item: Outcome, val updateState: Boolean) : Event()
