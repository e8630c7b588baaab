package actions

import app.action.Action

/** Asks for the messages of the conversation [conversationId] sent before [beforeTimestamp] (seconds). */
internal data class LoadDetail(val conversationId: String, val beforeTimestamp: Double) : Action()
