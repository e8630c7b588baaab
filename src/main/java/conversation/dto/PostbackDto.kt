package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The postback button tapped: the id of a message action of the conversation. */
@Serializable
internal data class PostbackDto(
    @SerialName("actionId")
    val actionId: String,
)
