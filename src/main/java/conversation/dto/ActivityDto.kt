package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** An activity of the app user: "typing:start", "typing:stop" or "conversation:read". */
@Serializable
internal data class ActivityDto(
    @SerialName("type")
    val type: String,
)
