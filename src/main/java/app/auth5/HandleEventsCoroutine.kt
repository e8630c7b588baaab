/*
 * Suspends while collecting the activity's event stream through a ScopedEventCollector bound to
 * the activity.
 */
package app.auth5

import app.eventhandling.ScopedEventCollector
import com.alleria.wallet.managefunds.impl.plaid.PlaidCoordinatorActivity

suspend fun handleEvents(activity: PlaidCoordinatorActivity) {
        activity.eventHandler.events.collect(ScopedEventCollector(activity, 12))
}
