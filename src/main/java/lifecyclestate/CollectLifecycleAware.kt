package lifecyclestate

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

/** The flow's value as Compose state, collected only while the screen's lifecycle is at least STARTED. */
@Composable
fun <T> StateFlow<T>.collectLifecycleAware(): State<T> = collectAsStateWithLifecycle()
