package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** A button or quick reply of a message; a postback names the action by its id. */
@Serializable
internal data class MessageActionDto(
    @SerialName("_id")
    val id: String,

    @SerialName("type")
    val type: String,

    @SerialName("text")
    val text: String? = null,

    @SerialName("uri")
    val uri: String? = null,

    @SerialName("payload")
    val payload: String? = null,

    @SerialName("metadata")
    val metadata: Map<String, JsonElement>? = null,
)
