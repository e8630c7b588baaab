package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of sendActivity. */
@Serializable
internal data class ActivityDataDto(
    @SerialName("author")
    val author: AuthorDto,

    @SerialName("activity")
    val activity: ActivityDto,
)
