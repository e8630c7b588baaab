/*
 * Describes the card query request body: a card given as a data string plus keyID, and an owner
 * with an address and a name. Each class gets a Moshi-generated adapter.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TabaPayQueryCardRequest(
    @Json(name = "card")val card: Card,
    @Json(name = "owner")val owner: Owner
){
    /**
     * keyID uses the same JSON name as the keyID in the key response model.
     */
    @JsonClass(generateAdapter = true)
    data class Card(
        @Json(name = "data")val data: String,
        @Json(name = "keyID")val keyID: String
    )

    @JsonClass(generateAdapter = true)
    data class Owner(
        @Json(name = "address")val address: Address,
        @Json(name = "name")val name: Name
    ) {

        /**
         * The Kotlin property addressLine is sent under the JSON name "line1".
         */
        @JsonClass(generateAdapter = true)
        data class Address(
            @Json(name = "zipcode")val zipcode: String,
            @Json(name = "line1")val addressLine: String,
            @Json(name = "city")val city: String,
            @Json(name = "state")val state: String
        )

        @JsonClass(generateAdapter = true)
        data class Name(
            @Json(name = "first")val first: String,
            @Json(name = "last")val last: String
        )
    }
}
