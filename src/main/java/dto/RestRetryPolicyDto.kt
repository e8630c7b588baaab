/*
 * Wire form of a retry policy; RestRetryPolicyDtoSerializer rejects input that lacks any of its
 * three keys.
 */
package dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class RestRetryPolicyDto(
    @SerialName("intervals")
    val intervals: RetryIntervalDto,

    @SerialName("backoffMultiplier")
    val backoffMultiplier: Int,

    @SerialName("maxRetries")
    val maxRetries: Int
)
