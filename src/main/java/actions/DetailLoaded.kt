package actions

import app.action.Event
import app.model.Outcome
import conversation.dto.GetOrganizationByLocationId

/**
 * The messages loaded for a [LoadDetail] ([result]: their list) into the conversation
 * [conversationId], now held as [conversation]; [beforeTimestamp] is the time of the oldest of
 * them (null when there were none), the bound of the next earlier page.
 */
internal data class DetailLoaded(
    val conversationId: String,
    val conversation: GetOrganizationByLocationId,
    val beforeTimestamp: Double?,
    val result: Outcome,
) : Event()
