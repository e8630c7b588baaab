package app.dispatch8

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.eventhandling.ScopedEventCollector
import com.alleria.rewards.impl.coordinator.RewardsCoordinatorFragment

// Collects the fragment's events while it is at least CREATED.
suspend fun RepeatOnCreatedLaunch(fragment: RewardsCoordinatorFragment) {
    // The block runs each time the lifecycle reaches CREATED and is cancelled when it drops below,
    // so collection stops once the fragment is destroyed.
    fragment.repeatOnLifecycle(Lifecycle.State.CREATED) {
        fragment.eventHandler.events.collect(ScopedEventCollector(fragment, 8))
    }
}
