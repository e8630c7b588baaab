package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The channel's conversation-API setup: its app (with the app's settings), its SDK integration, and
 * the retry policy of REST calls.
 */
@Serializable
internal data class SunCoConfigDto(
    @SerialName("app") val app: SunCoAppDto,
    @SerialName("integration") val integration: IntegrationDto,
    @SerialName("restRetryPolicy") val restRetryPolicy: RestRetryPolicyDto,
)
