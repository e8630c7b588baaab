package remote

import kotlinx.serialization.Serializable

/** The body of one POST of frontend events: up to a batch of events. */
@Serializable
data class EventBatch(val events: List<Event>)
