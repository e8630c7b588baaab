package actions

import app.action.Event
import app.model.Outcome

/** The conversation read for a request ([result]: the conversation with its latest messages). */
internal data class ConversationLoaded(val result: Outcome) : Event()
