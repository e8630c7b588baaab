package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One device (client) of an app user: its id is the id the app sends as x-smooch-clientid; the push
 * token is set later through updatePushToken.
 */
@Serializable
internal data class ClientDto(
    @SerialName("id")
    val id: String,

    @SerialName("platform")
    val platform: String = "android",

    @SerialName("integrationId")
    val integrationId: String? = null,

    @SerialName("appVersion")
    val appVersion: String? = null,

    @SerialName("pushNotificationToken")
    val pushNotificationToken: String? = null,

    @SerialName("info")
    val info: Map<String, String>? = null,

    @SerialName("lastSeen")
    val lastSeen: String? = null,
)
