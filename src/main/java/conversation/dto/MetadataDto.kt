package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** The "message" part of uploadFile: metadata stored on the file message the upload makes. */
@Serializable
internal data class MetadataDto(
    @SerialName("metadata")
    val metadata: Map<String, JsonElement>? = null,
)
