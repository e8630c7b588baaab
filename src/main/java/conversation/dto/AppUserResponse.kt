package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Answer of createAppUser, getAppUser and the JWT login: the app user, its conversations, and (for
 * an anonymous user just created) the session token its later calls authorize with
 * ("Basic " + base64(appUserId:sessionToken)).
 */
@Serializable
internal data class AppUserResponse(
    @SerialName("appUser")
    val appUser: AppUserDto,

    @SerialName("conversations")
    val conversations: List<ConversationDto> = emptyList(),

    @SerialName("sessionToken")
    val sessionToken: String? = null,
)
