package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** One colour theme (light or dark) of the channel's messaging screens: "#RRGGBB" colours. */
@Serializable
internal data class ThemeDto(
    @SerialName("primary_color") val primaryColor: String,
    @SerialName("on_primary_color") val onPrimaryColor: String,
    @SerialName("message_color") val messageColor: String,
    @SerialName("on_message_color") val onMessageColor: String,
)
