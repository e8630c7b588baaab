/*
 * Runs the activity's event observation only while its lifecycle is at least STARTED. It cancels
 * the block on stop and starts a fresh ObserveEventHandler on each restart.
 */
package app.updateemail.coordinator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.alleria.account.updateemail.impl.coordinator.UpdateEmailCoordinatorActivity

class CollectWhenStarted(
  private val activity: UpdateEmailCoordinatorActivity,
) {

  suspend operator fun invoke() =
    activity.lifecycle.repeatOnLifecycle(state = Lifecycle.State.STARTED) {
      ObserveEventHandler(activity = activity)()
    }
}
