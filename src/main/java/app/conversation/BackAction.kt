package app.conversation

import app.core.Action

/** Leaves the conversation screen. */
object BackAction : Action()
