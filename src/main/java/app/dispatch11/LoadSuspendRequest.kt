/*
 * Fetches one page of conversations using the request's offset and limit, and wraps that page in
 * Success for ConversationsLoaded.
 */
package app.dispatch11

import actions.ConversationsLoaded
import actions.LoadConversations
import app.model.Outcome.Success

internal suspend fun RequestHandler.loadSuspend(request: LoadConversations): ConversationsLoaded{
return ConversationsLoaded(
            repository.fetchPage(
                request.offset,
                request.limit,
            ).let(::Success)
        )
}
