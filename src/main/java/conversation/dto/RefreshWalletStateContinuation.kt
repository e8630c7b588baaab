package conversation.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of updatePushToken: the client's new push token. */
@Serializable
internal data class RefreshWalletStateContinuation(
    @SerialName("pushNotificationToken")
    val pushNotificationToken: String,

    @SerialName("integrationId")
    val integrationId: String? = null,
)
