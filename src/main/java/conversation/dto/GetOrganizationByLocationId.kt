package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One conversation with its latest page of messages (oldest first); [hasPrevious] tells that older
 * messages can be paged with getMessages(before = the oldest received time). Answer of
 * getConversation, createConversation, updateConversation and sendProactiveReferral.
 */
@Serializable
internal data class GetOrganizationByLocationId(
    @SerialName("conversation")
    val conversation: ConversationDto,

    @SerialName("messages")
    val messages: List<MessageDto> = emptyList(),

    @SerialName("hasPrevious")
    val hasPrevious: Boolean = false,
)
