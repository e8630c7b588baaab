package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.StateFlow
import stateflow.collectState as collectStateFlow

/** Collects a screen's state flow as Compose state (the same as stateflow.collectState). */
@Composable
fun <T> StateFlow<T>.collectState(): State<T> = collectStateFlow()
