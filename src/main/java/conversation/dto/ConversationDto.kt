package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A conversation: its participants (app users), the time of its last message (seconds) and its
 * metadata. [messages] is filled only where the answer says so (the app user's conversation list
 * carries the last message).
 */
@Serializable
internal data class ConversationDto(
    @SerialName("_id")
    val id: String,

    @SerialName("type")
    val type: String = "personal",

    @SerialName("displayName")
    val displayName: String? = null,

    @SerialName("description")
    val description: String? = null,

    @SerialName("iconUrl")
    val iconUrl: String? = null,

    @SerialName("isDefault")
    val isDefault: Boolean = false,

    @SerialName("businessLastRead")
    val businessLastRead: Double? = null,

    @SerialName("lastUpdatedAt")
    val lastUpdatedAt: Double? = null,

    @SerialName("participants")
    val participants: List<ParticipantDto> = emptyList(),

    @SerialName("messages")
    val messages: List<MessageDto>? = null,

    @SerialName("metadata")
    val metadata: Map<String, JsonElement>? = null,
)
