package app.compose.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.jvm.internal.Ref
import startup.LaunchAction as StartupParams

suspend fun StartupActivity.lifecycleScopeLaunchWhenCreated(
    params: StartupParams?
) {
    // Shared across repeats so the flow runs once per call despite re-entering CREATED.
    val started = Ref.BooleanRef()
    // Launch the block in a new coroutine every time the lifecycle is in the CREATED state
    // and suspend until the lifecycle is DESTROYED.
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        runStartupFlowOnce(started, params)
    }
}
