package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * A message as the server stores it: [received] is the server's time in seconds (with fractions);
 * [role] is "appUser" for the user's own messages and "business" for the agent's.
 */
@Serializable
internal data class MessageDto(
    @SerialName("_id")
    val id: String,

    @SerialName("authorId")
    val authorId: String,

    @SerialName("role")
    val role: String,

    @SerialName("received")
    val received: Double,

    @SerialName("type")
    val type: String,

    @SerialName("name")
    val name: String? = null,

    @SerialName("avatarUrl")
    val avatarUrl: String? = null,

    @SerialName("text")
    val text: String? = null,

    @SerialName("altText")
    val altText: String? = null,

    @SerialName("payload")
    val payload: String? = null,

    @SerialName("metadata")
    val metadata: Map<String, JsonElement>? = null,

    @SerialName("mediaUrl")
    val mediaUrl: String? = null,

    @SerialName("mediaType")
    val mediaType: String? = null,

    @SerialName("mediaSize")
    val mediaSize: Long? = null,

    @SerialName("actions")
    val actions: List<MessageActionDto>? = null,
)
