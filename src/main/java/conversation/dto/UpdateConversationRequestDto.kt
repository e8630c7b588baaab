package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** Body of updateConversation: metadata merged into the conversation's (a null value removes a key). */
@Serializable
internal data class UpdateConversationRequestDto(
    @SerialName("metadata")
    val metadata: Map<String, JsonElement>,
)
