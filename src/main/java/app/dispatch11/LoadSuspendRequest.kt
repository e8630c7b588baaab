package app.dispatch11

import actions.ConversationsLoaded
import actions.LoadConversations
import state.Success

/**
 * Wraps the requested page, selected by offset and limit, in Success.
 */
suspend fun RequestHandler.loadSuspend(request: LoadConversations): ConversationsLoaded{
return ConversationsLoaded(
            repository.fetchPage(
                request.offset,
                request.limit,
            ).let(::Success)
        )
}
