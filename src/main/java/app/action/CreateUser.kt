package app.action

/** Creates an anonymous app user, starting a proactive conversation when [messageId] names a proactive message. */
data class CreateUser(val messageId: Int? = null) : Action()
