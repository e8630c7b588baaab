/*
 * Collects AppEvents in a ConcurrentLinkedQueue, adding each one from the supplied dispatcher.
 */
package app.coroutines5

import events.AppEvent
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.util.concurrent.ConcurrentLinkedQueue

class MainDispatchQueue(val mainDispatcher: CoroutineDispatcher) {
    val queue = ConcurrentLinkedQueue<AppEvent>()

    /**
     * Suspends the caller until the offer completes; the queue is unbounded, so offer never
     * rejects an event.
     */
    suspend fun runOnMainDispatcher(event: AppEvent) {
        // Enqueue the event on the main dispatcher
        withContext(mainDispatcher) {
            queue.offer(event)
        }
    }

}
