package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of getConversations: one page of the app user's conversations, the most recently updated
 * first, each carrying its last message.
 */
@Serializable
internal data class CoroutineHost(
    @SerialName("conversations")
    val conversations: List<ConversationDto>,

    @SerialName("conversationsPagination")
    val conversationsPagination: ConversationsPaginationDto = ConversationsPaginationDto(),
)
