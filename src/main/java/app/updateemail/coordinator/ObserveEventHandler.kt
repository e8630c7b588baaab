/*
 * Collects the activity's event-handler events, scoped to the activity, and finishes the
 * coordinator when a CloseCasesAfterSuccessEvent arrives. Other event types do nothing.
 */
package app.updateemail.coordinator

import app.eventhandling.ScopedEventCollector
import com.alleria.account.updateemail.impl.coordinator.UpdateEmailCoordinatorActivity

class ObserveEventHandler(
  private val activity: UpdateEmailCoordinatorActivity,
) {

  suspend operator fun invoke() = activity.eventHandler.events
    .emitEvent(
      ScopedEventCollector<AccountDeletionResultEvent?>(
        scope = activity, block = { event ->

          when (event!!) {
            is CloseCasesAfterSuccessEvent -> activity.finishCoordinator()
          }
        }))
}
