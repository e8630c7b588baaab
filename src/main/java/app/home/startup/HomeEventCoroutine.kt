/*
 * Collects the home screen's event stream for as long as the calling coroutine runs. It switches
 * tabs or locations on the matching sticky events and ignores all others.
 */
package app.home.startup

import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.home.impl.HomeActivity
import model.parcel.EventPayload

internal suspend fun HomeActivity.homeEvent() {
    eventHandler.events.collect { value ->
        // The home screen's branch of the shared sticky-event collector (ScopedEventCollector
        // kind 5).
        when (val payload = value as EventPayload) {
            is StickyEvent.ChangeTab -> {
                // A ChangeTab with no sub-action or an Unknown one is cleared with emitNone before
                // the switch. One with a known sub-action is left in place.
                if (payload.subAction == null || payload.subAction == StickyEvent.ChangeTab.SubAction.Unknown) {
                    eventHandler.emitNone()
                }
                selectTab(payload.tab)
            }
            is StickyEvent.ChangeLocation -> {
                // A location change is always cleared before it is applied.
                eventHandler.emitNone()
                changeLocation(payload.locId)
            }
            else -> {}
        }
    }
}
