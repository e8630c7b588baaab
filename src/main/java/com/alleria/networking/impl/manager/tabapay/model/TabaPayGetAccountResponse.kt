/*
 * Holds the account lookup response, whose one required card object carries three non-null
 * strings, each parsed by a Moshi adapter.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabaPayGetAccountResponse(
    @Json(name = "card")val card: Card
) {
    /**
     * A missing or null field makes its adapter throw.
     */
    @JsonClass(generateAdapter = true)
    data class Card(
        @Json(name = "expirationDate")val expirationDate: String,
        @Json(name = "last4")val last4: String,
        @Json(name = "network")val network: String,

    )
}
