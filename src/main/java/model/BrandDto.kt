/*
 * Holds one brand record decoded from JSON.
 */
package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails when any of the four keys is missing.
 */
@Serializable
@SerialName("zendesk.guidekit.android.internal.rest.model.BrandDto")
internal data class BrandDto(
    val id: Long,
    @SerialName("channel_id")
    val channelId: String,
    val subdomain: String,
    @SerialName("host_mapping")
    val hostMapping: String,
)
