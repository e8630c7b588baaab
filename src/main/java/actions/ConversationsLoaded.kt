package actions

import app.action.Event
import app.model.Outcome

/** The page of the user's conversations read for a [LoadConversations] ([result]: their list). */
internal data class ConversationsLoaded(val result: Outcome) : Event()
