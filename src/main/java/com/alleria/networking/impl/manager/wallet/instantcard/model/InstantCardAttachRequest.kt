/*
 * Holds two required strings that map to the JSON keys name_on_card and last_four.
 */
package com.alleria.networking.impl.manager.wallet.instantcard.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InstantCardAttachRequest(
    @Json(name = "name_on_card")
    val nameOnCard: String,
    @Json(name = "last_four")
    val lastFour: String,
)
