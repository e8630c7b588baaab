/*
 * Collects the event handler's flow, forwarding each event through UpdatePhoneEventCollector to
 * this activity.
 */
package updatephone.coordinator

import com.alleria.account.updatephone.impl.coordinator.UpdatePhoneCoordinatorActivity

internal suspend fun UpdatePhoneCoordinatorActivity.subscribeToEvents() {
    eventHandler.events.collect(UpdatePhoneEventCollector(this))
}
