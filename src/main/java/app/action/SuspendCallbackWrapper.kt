package app.action

/** Handles an action, suspending until its handling finishes. */
fun interface SuspendCallbackWrapper {
    suspend fun handle(action: Action)
}
