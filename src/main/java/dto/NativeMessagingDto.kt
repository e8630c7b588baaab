/*
 * Wire shape of the native messaging block inside the settings object; `enabled` is the only
 * property without a default value, and every other property may be null.
 */
package dto

import kotlinx.serialization.SerialName
import model.BrandDto
import kotlinx.serialization.Serializable

@Serializable
internal data class NativeMessagingDto(
    @SerialName("integration_id") val integrationId: String? = null,
    @SerialName("platform") val platform: String? = null,
    @SerialName("enabled") val enabled: Boolean,
    @SerialName("brand") val brand: BrandDto? = null,
    @SerialName("title") val title: String? = null,
    @SerialName("description") val description: String? = null,
    @SerialName("logo_url") val logoUrl: String? = null
)
