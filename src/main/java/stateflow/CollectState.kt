package stateflow

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import kotlinx.coroutines.flow.StateFlow

/** Collects a screen's state flow as Compose state. */
@Composable
fun <T> StateFlow<T>.collectState(): State<T> = collectAsState()
