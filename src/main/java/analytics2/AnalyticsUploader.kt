/*
 * Stores analytics events and uploads them from storage in batches of ten. flush stores one event,
 * reloads everything stored and calls sendBatches while holding the mutex, so storage work and
 * sending never overlap with other holders of that lock. sendBatches converts stored events to the
 * remote shape, splits them into chunks and drops partial chunks unless forced. It posts each
 * chunk on the IO dispatcher and removes a chunk's events from storage only after its post
 * succeeds, so failed chunks wait for the next call.
 */
package analytics2

import client.AnalyticsEvent
import client.AnalyticsSettings
import client.ClientInfo
import client.EventContextDto
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import remote.DeviceInfo
import remote.Event
import remote.EventBatch
import remote.EventContext
import storage.AnalyticsStorage

class AnalyticsUploader(
    val analyticsSettings: AnalyticsSettings,
    val analyticsService: AnalyticsService,
    internal val analyticsStorage: AnalyticsStorage,
    val coroutineScope: CoroutineScope,
    val ioDispatcher: CoroutineDispatcher,
) {
    /**
     * Keeps storage actions (writes and reads) and sending from running concurrently.
     */
    internal val mutex = Mutex()

    /**
     * Without force, events build up in storage until at least ten are stored; with 23 stored, two
     * batches of ten go out and 3 stay for later.
     */
    suspend fun flush(event: AnalyticsEvent) {
        mutex.withLock {
            analyticsStorage.storeEvent(event)
            val allPersistedEvents = analyticsStorage.loadEvents()
            sendBatches(allPersistedEvents, force = false)
        }
    }

    /**
     * Expects the caller to hold mutex, as flush does, because it takes no lock itself.
     */
    internal suspend fun sendBatches(allPersistedEvents: List<AnalyticsEvent>, force: Boolean) {
        // Split them into batches fit to be sent (up to 10)
        val batchesFitToSend = allPersistedEvents
            .chunked(BATCH_SIZE)
            .map { chunk ->
                EventBatch(
                    chunk.map {
                        // Copies each stored event field by field into the wire type, and
                        // clientInfo becomes deviceInfo with the same six fields.
                        Event(
                            id = it.id,
                            name = it.name,
                            timestamp = it.timestamp,
                            payload = it.payload,
                            context = EventContext(
                                id = it.context.id,
                                name = it.context.name,
                                value = it.context.value,
                                deviceInfo = DeviceInfo(
                                    operatingSystemVersion = it.context.clientInfo.operatingSystemVersion,
                                    channelName = it.context.clientInfo.channelName,
                                    conversationType = it.context.clientInfo.conversationType,
                                    device = it.context.clientInfo.device,
                                    userType = it.context.clientInfo.userType,
                                    source = it.context.clientInfo.source,
                                ),
                            ),
                            sessionId = it.sessionId,
                            sequence = it.sequence,
                        )
                    },
                )
            }
            .toMutableList()

        // If there are less than 10 events in the batch, don't send them anywhere unless force.
        if (!force) {
            // chunked leaves any remainder only in the last chunk, so at most one chunk is dropped
            // here: 23 events give chunks of 10, 10 and 3, and only the 3 is removed.
            batchesFitToSend.removeAll {
                it.events.size < BATCH_SIZE
            }
        }

        // Send the batches. Ignore errors.
        for (batch in batchesFitToSend) {
            // Batches are sent one after another, and a failed batch does not stop the ones after
            // it.
            sendBatch(batch)
                .onSuccess { eventBatch ->

                    // Remove only those that were potentially sent.
                    val eventsToRemove = eventBatch.events.map {
                        // Rebuilds the stored form from the sent batch so that removeEvents gets
                        // events shaped like the ones that were stored. This mapping must stay the
                        // exact inverse of the one above.
                        AnalyticsEvent(
                            id = it.id,
                            name = it.name,
                            timestamp = it.timestamp,
                            payload = it.payload,
                            context = EventContextDto(
                                id = it.context.id,
                                name = it.context.name,
                                value = it.context.value,
                                clientInfo = ClientInfo(
                                    operatingSystemVersion = it.context.deviceInfo.operatingSystemVersion,
                                    channelName = it.context.deviceInfo.channelName,
                                    conversationType = it.context.deviceInfo.conversationType,
                                    device = it.context.deviceInfo.device,
                                    userType = it.context.deviceInfo.userType,
                                    source = it.context.deviceInfo.source,
                                ),
                            ),
                            sessionId = it.sessionId,
                            sequence = it.sequence,
                        )
                    }

                    analyticsStorage.removeEvents(eventsToRemove)
                }
                .onFailure {
                    // Events of a failed batch are left in storage.
                }
        }
    }

    /**
     * Runs the post on ioDispatcher and turns any exception into a failed Result. Cancellation is
     * rethrown instead, so the calling coroutine still cancels.
     */
    private suspend fun sendBatch(eventBatch: EventBatch): Result<EventBatch> {
        return withContext(ioDispatcher) {
            try {
                analyticsService.postEvents(analyticsSettings.clientId, eventBatch)
                // Returns the same batch so the caller knows exactly which events to remove.
                Result.success(eventBatch)
            } catch (e: Exception) {
                // Errors are not handled here: unsent events stay stored and are sent on a later attempt.
                if (e is CancellationException) throw e
                Result.failure(e)
            }
        }
    }

    private companion object {
        /**
         * Serves as both the chunk size and the minimum size of a batch that is sent without
         * force.
         */
        const val BATCH_SIZE = 10
    }
}
