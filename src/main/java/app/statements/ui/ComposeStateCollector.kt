package app.statements.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/**
 * Reads a view model's state flow as Compose state, so the screen recomposes on each new value.
 */
object ComposeStateCollector {
    @Composable
    fun <T> collectAsState(flow: StateFlow<T>): State<T> = flow.collectAsState()

    @Composable
    fun <T> collect(flow: StateFlow<T>): State<T> = flow.collectAsState()

    @Composable
    operator fun <T> invoke(flow: StateFlow<T>): State<T> = flow.collectAsState()
}

/** This state flow read as Compose state (same as [ComposeStateCollector.collectAsState]). */
@Composable
fun <T> StateFlow<T>.collectAsComposeState(): State<T> = collectAsState()
