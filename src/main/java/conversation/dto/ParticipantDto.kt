package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An app user's place in a conversation: unread business messages and the last time read (seconds). */
@Serializable
internal data class ParticipantDto(
    @SerialName("_id")
    val id: String,

    @SerialName("appUserId")
    val appUserId: String,

    @SerialName("unreadCount")
    val unreadCount: Int = 0,

    @SerialName("lastRead")
    val lastRead: Double? = null,
)
