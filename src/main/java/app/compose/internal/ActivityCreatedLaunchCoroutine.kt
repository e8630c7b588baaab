package app.compose.internal

import kotlin.jvm.internal.Ref

// Runs the startup flow without parameters only on the first pass through the CREATED state
suspend fun StartupActivity.runDefaultStartupFlowOnce(started: Ref.BooleanRef) {
    // Set after completion, so cancellation before it causes a rerun.
    if (!started.element) {
        runStartupFlow(null)
        started.element = true
    }
}
