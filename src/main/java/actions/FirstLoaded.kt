package actions

import app.action.Event
import app.model.Outcome
import conversation.dto.GetOrganizationByLocationId

/**
 * The user's conversations ([result]: the first page of them) and the one opened first,
 * [currentConversation]: the default one, else as the server picks it.
 */
internal data class FirstLoaded(
    val result: Outcome,
    val currentConversation: GetOrganizationByLocationId,
) : Event()
