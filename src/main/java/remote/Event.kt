package remote

import kotlinx.serialization.Serializable

/** A frontend event as it is sent. */
@Serializable
data class Event(
    val id: String,
    val name: String,
    val timestamp: String,
    val payload: String,
    val context: EventContext,
    val sessionId: String,
    val sequence: Int,
)
