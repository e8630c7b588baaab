/*
 * Models the JSON body of a create-account request as nested immutable data classes: a card
 * object, an owner holding a name and an address, and flat string fields. @Json fixes each wire
 * key apart from the Kotlin name, and @JsonClass(generateAdapter = true) makes Moshi use a
 * generated adapter for each of the five classes.
 */
package com.alleria.networking.impl.manager.tabapay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only token may be null. lastFour, mfaNotificationType and, inside Address, addressLine are
 * written under keys that differ from their Kotlin names.
 */
@JsonClass(generateAdapter = true)
data class TabaPayCreateAccountRequest(
    @Json(name = "card") val card: Card,
    @Json(name = "owner") val owner: Owner,
    @Json(name = "email") val email: String,
    @Json(name = "lastFourDigits") val lastFour: String,
    @Json(name = "token") val token: String?,
    @Json(name = "notificationType") val mfaNotificationType: String
) {
    @JsonClass(generateAdapter = true)
    data class Card(
        @Json(name = "data") val data: String,
        @Json(name = "keyID") val keyID: String
    )

    @JsonClass(generateAdapter = true)
    data class Owner(
        @Json(name = "name") val name: Name,
        @Json(name = "address") val address: Address
    ) {
        @JsonClass(generateAdapter = true)
        data class Name(
            @Json(name = "first") val first: String,
            @Json(name = "last") val last: String,
        )

        @JsonClass(generateAdapter = true)
        data class Address(
            @Json(name = "zipcode") val zipcode: String,
            @Json(name = "line1") val addressLine: String,
            @Json(name = "city") val city: String,
            @Json(name = "state") val state: String,
        )
    }
}
