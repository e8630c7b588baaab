/*
 * Starts a FlushTask built from the uploader in the uploader's own coroutine scope whenever a
 * tracker is constructed.
 */
package app.analytics3

import analytics2.AnalyticsUploader
import analytics2.FlushTask
import kotlinx.coroutines.launch

class AnalyticsTracker(
    @JvmField val analyticsRepository: AnalyticsUploader,
) {
    init {
        analyticsRepository.coroutineScope.launch { FlushTask(analyticsRepository).run() }
    }
}
