package messaging.analytics

import analytics.AnalyticsEvent
import timber.log.Timber

/** Processes the messaging screens' analytics events, in the order they come. */
internal class ConversationQueueManager {
  val processed: MutableList<AnalyticsEvent> = mutableListOf()

  suspend fun process(event: AnalyticsEvent) {
    processed.add(event)
    Timber.d("messaging event %s", event.name)
  }
}
