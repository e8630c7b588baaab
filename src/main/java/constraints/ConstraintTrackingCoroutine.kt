/*
 * Keeps a listener registered on the controller's tracker for as long as the producer channel is
 * open. While holding the tracker's lock, the first listener added sets the initial tracker state,
 * logs it and starts tracking. Every newly added listener is then sent the current state at once.
 */
package constraints

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import logging.Logger
import trackers.TrackerTags

suspend fun <T> ProducerScope<Any>.trackConstraint(controller: ConstraintController<T>) {
    val listener = ConstraintListener(controller, this)
    val tracker = controller.tracker
    synchronized(tracker.lock) {
        if (tracker.listeners.add(listener)) {
            // initialize tracker, if not yet initialized
            if (tracker.listeners.size == 1) {
                tracker.state = tracker.initialState()
                Logger
                    .get()
                    .debug(
                        TrackerTags.TAG, "${tracker.javaClass.simpleName}: initial state = ${tracker.state}"
                    )
                tracker.startTracking()
            }
            listener.onState(tracker.state)
        }
    }
    // Suspends until the channel closes or is cancelled, then unregisters the listener.
    awaitClose { controller.tracker.removeListener(listener) }
}
