/*
 * While the activity is at least STARTED, collects coordinator start events with a block that
 * triggers Load; this is cancelled on stop and rerun on the next start.
 */
package updatephone.coordinator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorActivity

internal suspend fun UpdatePhoneCoordinatorActivity.repeatOnStarted() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        collectCoordinatorStartEvents {
            updatePhoneCoordinatorViewModel.trigger(UpdatePhoneCoordinatorTriggers.Load)
        }
    }
}
