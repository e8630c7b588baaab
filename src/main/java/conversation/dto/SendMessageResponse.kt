package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Answer of sendMessage: the message as stored (id, author, received time). */
@Serializable
internal data class SendMessageResponse(
    @SerialName("messages")
    val messages: List<MessageDto>,
)
