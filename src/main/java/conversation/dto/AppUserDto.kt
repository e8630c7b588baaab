package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An app user: [id] is the server's id (the appUserId of every path), [userId] the external id of a
 * user who logged in with a JWT (null for an anonymous user).
 */
@Serializable
internal data class AppUserDto(
    @SerialName("_id")
    val id: String,

    @SerialName("userId")
    val userId: String? = null,

    @SerialName("givenName")
    val givenName: String? = null,

    @SerialName("surname")
    val surname: String? = null,

    @SerialName("email")
    val email: String? = null,

    @SerialName("locale")
    val locale: String? = null,

    @SerialName("signedUpAt")
    val signedUpAt: String? = null,

    @SerialName("clients")
    val clients: List<ClientDto> = emptyList(),
)
