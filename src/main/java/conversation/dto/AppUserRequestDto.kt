package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of createAppUser (and of the JWT login, where [userId] is the JWT's external id): the
 * client the user starts from and, optionally, the conversation to start with it.
 */
@Serializable
internal data class AppUserRequestDto(
    @SerialName("client")
    val client: ClientDto,

    @SerialName("userId")
    val userId: String? = null,

    @SerialName("intent")
    val intent: String = "conversation:start",

    @SerialName("conversation")
    val conversation: LoadEditProfileStateContinuation? = null,
)
