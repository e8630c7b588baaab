package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The channel's SDK integration: its id and whether a pre-chat form comes before a conversation. */
@Serializable
internal data class IntegrationDto(
    @SerialName("id") val id: String,
    @SerialName("pre_chat_form_enabled") val preChatFormEnabled: Boolean = false,
)
