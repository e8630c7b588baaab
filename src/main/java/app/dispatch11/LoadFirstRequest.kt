package app.dispatch11

import actions.FirstLoaded
import state.Success

suspend fun RequestHandler.loadFirst(): FirstLoaded{
val all = repository.fetchAll()
val loaded = all.let(::Success)
// With no selected conversation, selectedId is null and getConversation receives null.
val selected = all.conversations.find { it.isSelected }
val selectedId = selected?.id
val r = repository.getConversation(selectedId)
val currentConversation = r
return FirstLoaded(loaded, currentConversation)
}
