package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Who sends a message, activity, postback or file: the app user (role "appUser") and the client it
 * sends from.
 */
@Serializable
internal data class AuthorDto(
    @SerialName("appUserId")
    val appUserId: String,

    @SerialName("role")
    val role: String = "appUser",

    @SerialName("client")
    val client: ClientDto? = null,
)
