package app.compose.internal

import kotlin.jvm.internal.Ref
import startup.LaunchAction as StartupParams

// Runs the startup flow only on the first pass through the CREATED state
suspend fun StartupActivity.runStartupFlowOnce(started: Ref.BooleanRef, params: StartupParams?) {
    // The flag is set only after the flow finishes; a cancelled run is retried on the next pass.
    if (!started.element) {
        runStartupFlow(params)
        started.element = true
    }
}
