package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One page of history, oldest first; [hasPrevious] tells that older messages remain. */
@Serializable
internal data class GetMessagesResponse(
    @SerialName("messages")
    val messages: List<MessageDto>,

    @SerialName("hasPrevious")
    val hasPrevious: Boolean = false,
)
