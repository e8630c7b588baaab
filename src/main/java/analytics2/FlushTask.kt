package analytics2

import kotlinx.coroutines.sync.withLock

class FlushTask internal constructor(private val owner: AnalyticsUploader) {

    /**
     * Read all data from storage and send it up to the server
     */
    suspend fun run() {
        // Takes the same lock as flush, so a forced send never overlaps a store or another send.
        this.owner.mutex.withLock {
            val allPersistedEvents = owner.analyticsStorage.loadEvents()
            // force = true sends the final partial batch too.
            this@FlushTask.owner.sendBatches(allPersistedEvents, force = true)
        }
    }
}
