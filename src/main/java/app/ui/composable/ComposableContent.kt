package app.ui.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * Wraps [block], a composable body in its compiled form (a function of the composer and the changed
 * flags), as a composable lambda under group [key].
 */
fun ComposableContent(block: Any, key: Int, tracked: Boolean): @Composable () -> Unit {
    val lambda = composableLambdaInstance(key, tracked, block)
    return { lambda(currentComposer, 0) }
}
