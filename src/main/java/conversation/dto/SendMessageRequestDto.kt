package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of sendMessage: the author and the message content. */
@Serializable
internal data class SendMessageRequestDto(
    @SerialName("author")
    val author: AuthorDto,

    @SerialName("message")
    val message: SendMessageDto,
)
