package app.compose.internal

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlin.jvm.internal.Ref

suspend fun StartupActivity.lifecycleScopeLaunchWhenCreatedNull() {
    // Shared across repeats so only the first pass runs the flow.
    val started = Ref.BooleanRef()
    // Launch the block in a new coroutine every time the lifecycle is in the CREATED state
    // and suspend until the lifecycle is DESTROYED.
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        runDefaultStartupFlowOnce(started)
    }
}
