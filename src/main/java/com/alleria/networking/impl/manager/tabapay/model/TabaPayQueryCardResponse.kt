/*
 * Models the query-card response: a card whose pull and push entries each carry one enabled flag.
 * @JsonClass(generateAdapter = true) makes Moshi load an adapter class named after each type, with
 * nested names joined by underscores.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabaPayQueryCardResponse(
    @Json(name = "card")
    val card: Card
) {
        @JsonClass(generateAdapter = true)
        data class Card(
            @Json(name = "pull")
            val pull: Pull,
            @Json(name = "push")
            val push: Push) {
            @JsonClass(generateAdapter = true)
            data class Pull(
                @Json(name = "enabled")
                val enabled: Boolean
            )
            @JsonClass(generateAdapter = true)
            data class Push(
                @Json(name = "enabled")
                val enabled: Boolean
            )
        }
}
