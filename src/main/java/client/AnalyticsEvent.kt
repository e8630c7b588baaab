package client

/** One frontend event as it is stored until sent; stored events are removed by equality once their batch is sent. */
data class AnalyticsEvent(
    val id: String,
    val name: String,
    val timestamp: String,
    val payload: String,
    val context: EventContextDto,
    val sessionId: String,
    val sequence: Int,
)
