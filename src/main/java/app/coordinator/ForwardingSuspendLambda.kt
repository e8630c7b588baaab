package app.coordinator

import concurrency.CoroutineScope2

// Builds the suspending block that hands the running scope and [input] to [action].
internal fun forwardSuspend(action: ScopedAction, input: ActionInput): suspend CoroutineScope2.() -> Unit = {
    action(this, input)
}
