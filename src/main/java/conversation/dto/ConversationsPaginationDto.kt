package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Whether more conversations follow the page given (ask again with a larger offset). */
@Serializable
internal data class ConversationsPaginationDto(
    @SerialName("hasMore")
    val hasMore: Boolean = false,
)
