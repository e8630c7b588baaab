package app.dispatch11

import app.model.Outcome.Success as ConversationRequestHolder
import app.action.ConversationAddedResult

/**
 * Returns the stored conversation request for the key wrapped in a holder; whatever the store
 * yields for an unknown key is passed through unchanged.
 */
internal suspend fun fetchItem(handler: RequestHandler, key: String ): ConversationAddedResult {
    // 1. Fetch the item from the store
    val result = handler.repository.getConversationRequest(key)

    // 2. Return the event
    return ConversationAddedResult(
        result = ConversationRequestHolder(value = result)
    )
}
