/*
 * Fetches the conversation's name record and returns only its name, wrapped in Success.
 */
package app.dispatch11

import actions.LoadName
import actions.NameLoaded
import state.Success

suspend fun RequestHandler.loadName(request: LoadName): NameLoaded{
val r = repository.fetchName(request.conversationId)
                return NameLoaded(r.name.let(::Success))
}
