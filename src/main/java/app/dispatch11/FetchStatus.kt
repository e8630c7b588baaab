package app.dispatch11

import app.model.Outcome.Success as ConversationRequestHolder
import action.ConversationStatusResult
import app.action.Event
import app.action.GetConversation

/**
 * Looks up the conversation by id and reports it as a status result; updateState is always false
 * here, so receivers get the data without a state update flag.
 */
internal suspend fun fetchStatus(handler: RequestHandler, request: GetConversation): Event {
    val id = request.conversationId

    // 1. Fetch conversation data using the store
    val result = handler.repository.getConversationRequest(id)

    // 2. Package the result into the ConversationStatusResult event
    return ConversationStatusResult(
        item = ConversationRequestHolder(value = result),
        updateState = false
    )
}
