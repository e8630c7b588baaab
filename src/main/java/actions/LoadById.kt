package actions

import app.action.Action

/** Asks for the conversation [conversationId] with its latest messages. */
internal data class LoadById(val conversationId: String) : Action()
