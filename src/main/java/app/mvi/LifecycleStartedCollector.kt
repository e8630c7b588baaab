/*
 * Runs the coordinator launch block each time the fragment reaches STARTED and cancels it when the
 * fragment drops below that state, suspending collect until the lifecycle is destroyed.
 */
package app.mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alleria.navigation.api.base.CoordinatorFragment
import kotlinx.coroutines.CoroutineScope

class LifecycleStartedCollector(private val fragment: CoordinatorFragment<*, *, *, *, *, *, *>) {
    suspend fun collect() {
        @Suppress("UNCHECKED_CAST")
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, CoordinatorLaunchLambda(fragment, null) as suspend CoroutineScope.() -> Unit)
    }
}
