package app.action

/** Resets the proactive messages' unread count. */
object ResetUnreadCountAction : Action()
