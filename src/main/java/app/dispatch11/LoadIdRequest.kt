/*
 * Looks up a single conversation by the request's id and returns it wrapped in Success.
 */
package app.dispatch11

import actions.ConversationLoaded
import actions.LoadById
import app.model.Outcome.Success

internal suspend fun RequestHandler.loadId(request: LoadById): ConversationLoaded{
val r = repository.getConversation(request.conversationId)
return ConversationLoaded(r.let(::Success))
}
