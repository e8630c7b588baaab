package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/**
 * Body of createConversation (and the conversation part of createAppUser): a personal conversation
 * started from [client], with optional first messages and metadata.
 */
@Serializable
internal data class LoadEditProfileStateContinuation(
    @SerialName("client")
    val client: ClientDto,

    @SerialName("type")
    val type: String = "personal",

    @SerialName("intent")
    val intent: String = "conversation:start",

    @SerialName("messages")
    val messages: List<SendMessageDto>? = null,

    @SerialName("metadata")
    val metadata: Map<String, JsonElement>? = null,
)
