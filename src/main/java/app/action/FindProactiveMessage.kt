package app.action

/** Looks up the proactive message [messageId] (answered by GetProactiveMessage with its outcome). */
data class FindProactiveMessage(val messageId: Int) : Action()
