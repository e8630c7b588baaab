/*
 * Flow collector that hands each sticky event straight to the activity's handleEvent; the next
 * event is not taken until that call returns.
 */
package updatephone.coordinator

import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorActivity
import com.alleria.eventhandler.api.models.StickyEvent
import kotlinx.coroutines.flow.FlowCollector

internal class UpdatePhoneEventCollector(
    private val activity: UpdatePhoneCoordinatorActivity
) : FlowCollector<StickyEvent> {
    override suspend fun emit(event: StickyEvent) {
        activity.handleEvent(event)
    }
}
