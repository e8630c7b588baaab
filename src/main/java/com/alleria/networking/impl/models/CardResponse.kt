/*
 * Describes one wallet card as returned by the API and converts it into the Card model field for
 * field.
 */
package com.alleria.networking.impl.models

import com.alleria.models.api.wallet.Card
import com.alleria.models.api.wallet.CardState
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.wallet4.CustomerType
import java.time.ZonedDateTime

/**
 * The JSON keys differ from the property names for state, physical and card_product. createdTime
 * needs a ZonedDateTime adapter registered with Moshi, which ships none for java.time types.
 * cardProductString is the only property with a default.
 */
@JsonClass(generateAdapter = true)
data class CardResponse(
    @Json(name = "id") val id: String,
    @Json(name = "name") val name: String?,
    @Json(name = "user_token") val userToken: String,
    @Json(name = "last_four") val lastFour: String,
    @Json(name = "pin_set") val pinSet: Boolean,
    @Json(name = "state") val cardState: CardState,
    @Json(name = "physical") val isPhysical: Boolean,
    @Json(name = "fulfillment_status") val fulfillmentStatus: String,
    @Json(name = "card_product") val cardProductString: String = "",
    @Json(name = "created_time") val createdTime: ZonedDateTime,
    @Json(name = "program_type") val programType: CustomerType
) {

    /**
     * Passes every property through unchanged. No conversion or validation happens here, so a Card
     * is only as complete as the parsed response.
     */
    fun toCard(): Card = Card(
        id = id,
        name = name,
        userToken = userToken,
        lastFour = lastFour,
        pinSet = pinSet,
        cardState = cardState,
        isPhysical = isPhysical,
        fulfillmentStatus = fulfillmentStatus,
        cardProductString = cardProductString,
        createdTime = createdTime,
        programType = programType
    )

}
