package app.action

/** Handles the conversation kit's actions, answering each with its result. */
internal interface ActionDispatcher {
    suspend fun dispatch(action: Action): ActionResult
}
