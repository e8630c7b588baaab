/*
 * Loads all conversations, picks the first one flagged isDefault and fetches it; when there is no
 * default, getConversation receives null.
 */
package app.dispatch11

import actions.FirstLoaded
import app.model.Outcome.Success

internal suspend fun RequestHandler.loadFirst(): FirstLoaded{
val all = repository.fetchAll()
val loaded = all.let(::Success)
val selected = all.conversations.find { it.isDefault }
val selectedId = selected?.id
val r = repository.getConversation(selectedId)
val currentConversation = r
return FirstLoaded(loaded, currentConversation)
}
