package conversation.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of WaitTimeApi.getWaitTime: [type] "honor" while a reply is promised within
 * [waitTimeSeconds] (counted from the user's oldest unanswered message), "no_sla" when nothing
 * waits for a reply.
 */
@Serializable
internal data class WaitTimeResponse(
    @SerialName("type")
    val type: String,

    @SerialName("wait_time_seconds")
    val waitTimeSeconds: Long? = null,
)
