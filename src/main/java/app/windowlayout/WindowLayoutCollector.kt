/*
 * Suspends while it gathers the layout updates for activity. It builds a flow from the holder's
 * tracker and the activity, adapts it and feeds each update to a ScopedEventCollector bound to
 * holder, returning only when that flow ends or the coroutine is cancelled.
 */
package app.windowlayout

import android.app.Activity
import androidx.window.layout.z_2
import app.consumer.ConsumerAdapter
import app.eventhandling.ScopedEventCollector
import app.flowbuilder.FlowBuilder
import app.flows.FlowExtensions

/**
 * Collects the layout updates of [activity] from the holder's tracker into [holder].
 */
class WindowLayoutCollector(
	private val holder: WindowLayoutHolder,
	private val activity: Activity,
) {
	suspend fun collect() {
		val tracker = holder.tracker
		val layoutFlow = FlowBuilder(ConsumerAdapter(z_2(tracker, activity, null)), holder, 4)
		FlowExtensions.adapt(layoutFlow)
			.collect(ScopedEventCollector(holder, 19))
	}
}
