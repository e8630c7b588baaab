package app.mvi

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alleria.navigation.api.base.CoordinatorFragment

class LifecycleStartedCollector(private val fragment: CoordinatorFragment) {
    suspend fun collect() {
        // Collection restarts every time the fragment reaches STARTED and is cancelled when it
        // drops below STARTED.
        fragment.repeatOnLifecycle(Lifecycle.State.STARTED, CoordinatorLaunchLambda(fragment))
    }
}
