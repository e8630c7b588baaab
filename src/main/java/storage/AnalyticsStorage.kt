package storage

import client.AnalyticsEvent

/** The frontend events not sent yet, in the order stored; kept in memory for the life of the process. */
class AnalyticsStorage {
    private val events = mutableListOf<AnalyticsEvent>()

    @Synchronized
    fun storeEvent(event: AnalyticsEvent) {
        events.add(event)
    }

    @Synchronized
    fun loadEvents(): List<AnalyticsEvent> = events.toList()

    @Synchronized
    fun removeEvents(sent: List<AnalyticsEvent>) {
        events.removeAll(sent)
    }
}
