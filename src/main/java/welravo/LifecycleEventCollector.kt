package welravo

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alleria.wallet.card.impl.welravo.coordinator.WelraVoCoordinatorActivity

/**
 * Collects the event handler's events while the activity is started
 */
internal suspend fun WelraVoCoordinatorActivity.collectLifecycleEvents() {
    // Collection stops below STARTED and restarts on return, so effects are not handled while the
    // activity is in the background.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        eventHandler.events.collect { handleCoordinatorEffect(it) }
    }
}
