package app.dispatch11

import actions.DetailLoaded
import actions.LoadDetail
import state.Success

suspend fun RequestHandler.loadDetail(request: LoadDetail): DetailLoaded{
// The timestamp passed on comes from um.o_2.O applied to the fetched messages, alongside the
// messages themselves.
val page = repository.fetchMessages(request.conversationId, request.beforeTimestamp)
                val name = request.conversationId
                val r = repository.getConversation(name)
                return DetailLoaded(
                    name,
                    r, um.o_2.O(page.messages).timestamp,
                    page.messages.let(::Success)
                )
}
