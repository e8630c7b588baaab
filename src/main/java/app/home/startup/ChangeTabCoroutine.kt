/*
 * Emits a tab-change event on the home screen's eventHandler, whose events homeEvent collects.
 */
package app.home.startup

import com.alleria.eventhandler.api.models.StickyEvent
import com.alleria.home.impl.HomeActivity

internal suspend fun HomeActivity.changeTab(tab: StickyEvent.ChangeTab) {
    eventHandler.emitEvent(tab)
}
