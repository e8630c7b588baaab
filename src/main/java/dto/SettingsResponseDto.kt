/*
 * Top-level wrapper whose single required settings key holds the settings object.
 */
package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class SettingsResponseDto(
    @SerialName("settings")
    val settings: SettingsDto
)
