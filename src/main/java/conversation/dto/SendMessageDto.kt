package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** The content of a message the app user sends: a "text" message, or a quick reply with its payload. */
@Serializable
internal data class SendMessageDto(
    @SerialName("type")
    val type: String = "text",

    @SerialName("text")
    val text: String? = null,

    @SerialName("payload")
    val payload: String? = null,

    @SerialName("metadata")
    val metadata: Map<String, JsonElement>? = null,
)
