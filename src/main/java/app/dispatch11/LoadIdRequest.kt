package app.dispatch11

import actions.ConversationLoaded
import actions.LoadById
import state.Success

suspend fun RequestHandler.loadId(request: LoadById): ConversationLoaded{
// The fetched result is wrapped whole in Success, without inspection.
val r = repository.fetchById(request.conversationId)
return ConversationLoaded(r.let(::Success))
}
