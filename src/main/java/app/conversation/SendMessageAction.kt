package app.conversation

import app.core.Action

/** Sends [message], the text the user typed, into the open conversation. */
data class SendMessageAction(val message: String) : Action()
