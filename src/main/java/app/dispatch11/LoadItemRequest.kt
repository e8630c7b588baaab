/*
 * Updates the message in the repository first and reads the conversation afterwards; ItemLoaded
 * carries the updated message both wrapped and raw.
 */
package app.dispatch11

import actions.ItemLoaded
import actions.LoadItem
import state.Success

suspend fun RequestHandler.loadItem(request: LoadItem): ItemLoaded{
val message = repository.updateMessage(request.message, request.conversationId)
val loaded = message.let(::Success)
val conversationId = request.conversationId
val r = repository.getConversation(conversationId)
return ItemLoaded(loaded, conversationId, message, r)
}
