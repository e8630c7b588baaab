/*
 * Describes an activity card as read from JSON. The key, primary text and secondary text are
 * required, while the action, image URL and metadata are optional and default to null. The nested
 * types hold the action's key and label, and the metadata's wallet token and connection id.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActivityCardResponse(
    @Json(name = "key") val rawKey: String,
    @Json(name = "primary_text") val primaryText: String,
    @Json(name = "secondary_text") val secondaryText: String,
    @Json(name = "action") val action: ActionResponse? = null,
    @Json(name = "image_url") val imageUrl: String? = null,
    @Json(name = "metadata") val metaData: MetadataResponse? = null,
) {
    @JsonClass(generateAdapter = true)
    data class ActionResponse(
        @Json(name = "key") val rawKey: String,
        @Json(name = "text") val text: String
    )

    @JsonClass(generateAdapter = true)
    data class MetadataResponse(
        @Json(name = "digital-wallet-token")
        val digitalWalletToken: DigitalWalletTokenResponse?,
        @Json(name = "connection_id")
        val plaidConnectionId: Long?,
    )
}
