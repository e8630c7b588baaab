package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The conversation API's app a channel runs on: its id and settings. */
@Serializable
internal data class SunCoAppDto(
    @SerialName("id") val id: String,
    @SerialName("settings") val settings: AppSettingsDto,
)
