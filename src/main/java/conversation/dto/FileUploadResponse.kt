package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Answer of uploadFile: the file message stored, its mediaUrl pointing at the stored file. */
@Serializable
internal data class FileUploadResponse(
    @SerialName("messages")
    val messages: List<MessageDto>,
)
