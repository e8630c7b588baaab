package account.main.coordinator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alleria.account.core.impl.coordinator.AccountCoordinatorFragment
import app.eventhandling.ScopedEventCollector

internal class LifecycleEventsCollector(
    private val fragment: AccountCoordinatorFragment
) {

    // Events are collected only while the view lifecycle is at least started.
    suspend fun collect() {
        // Collection is cancelled on stop and restarted on start, so events are not handled while
        // the view is in the background.
        fragment.viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            fragment.eventHandler.events.collect(ScopedEventCollector(fragment, 11))
        }
    }
}
