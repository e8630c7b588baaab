package app.home.startup

import com.alleria.home.impl.HomeActivity
import app.eventhandling.ScopedEventCollector

internal suspend fun HomeActivity.homeEvent() {
    // Collection suspends until the calling coroutine is cancelled.
    eventHandler.events.collect(ScopedEventCollector(this, 5))
}
