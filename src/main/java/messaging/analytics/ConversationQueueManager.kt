package messaging.analytics

import analytics.AnalyticsEvent
import analytics2.AnalyticsUploader
import android.os.Build
import client.ClientInfo
import client.EventContextDto
import java.time.Instant
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger

/**
 * Processes the messaging screens' analytics events, in the order they come: each becomes a
 * frontend event of this screen's session (numbered in order) on channel [channelId], handed to
 * the [uploader], which stores it and sends full batches.
 */
internal class ConversationQueueManager(
  private val uploader: AnalyticsUploader,
  private val channelId: String,
) {
  private val sessionId = UUID.randomUUID().toString()
  private val sequence = AtomicInteger()

  suspend fun process(event: AnalyticsEvent) {
    uploader.flush(
      client.AnalyticsEvent(
        id = UUID.randomUUID().toString(),
        name = event.name,
        timestamp = Instant.now().toString(),
        payload = "{}",
        context = EventContextDto(
          id = channelId,
          name = "channel",
          value = "messaging",
          clientInfo = ClientInfo(
            operatingSystemVersion = Build.VERSION.RELEASE.orEmpty(),
            channelName = "android",
            conversationType = "messaging",
            device = Build.MODEL.orEmpty(),
            userType = "end_user",
            source = "sdk",
          ),
        ),
        sessionId = sessionId,
        sequence = sequence.incrementAndGet(),
      ),
    )
  }
}
