package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of sendPostback. */
@Serializable
internal data class SendPostbackRequestDto(
    @SerialName("author")
    val author: AuthorDto,

    @SerialName("postback")
    val postback: PostbackDto,
)
