package app.user

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The claims of a messaging JWT the kit reads: the external user it names and when it expires (seconds). */
@Serializable
data class JwtPayload(
    @SerialName("external_id")
    val subject: String? = null,
    @SerialName("exp")
    val expiresAt: Long? = null,
)
