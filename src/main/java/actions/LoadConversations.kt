package actions

import app.action.Action

/** Asks for the user's conversations from [offset] on, at most [limit] of them. */
internal data class LoadConversations(val offset: Int, val limit: Int) : Action()
