package app.dispatch11

import actions.DetailLoaded
import actions.LoadDetail
import app.model.Outcome.Success

internal suspend fun RequestHandler.loadDetail(request: LoadDetail): DetailLoaded{
// The timestamp passed on is that of the first (oldest) fetched message, if any, alongside the
// messages themselves.
val page = repository.fetchMessages(request.conversationId, request.beforeTimestamp)
                val name = request.conversationId
                val r = repository.getConversation(name)
                return DetailLoaded(
                    name,
                    r, page.messages.firstOrNull()?.received,
                    page.messages.let(::Success)
                )
}
