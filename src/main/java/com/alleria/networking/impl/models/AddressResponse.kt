/*
 * Maps a JSON address object onto the app's Address model. Only address_1 and city are required,
 * and every other field may be null.
 */
package com.alleria.networking.impl.models

import com.alleria.models.api.profile.Address
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * toAddress renames address1 and address2 to line1 and line2 and passes the other five fields
 * through unchanged.
 */
@JsonClass(generateAdapter = true)
data class AddressResponse(
    @Json(name = "address_1") val address1: String,
    @Json(name = "address_2") val address2: String?,
    @Json(name = "city") val city: String,
    @Json(name = "first_name") val firstName: String?,
    @Json(name = "last_name") val lastName: String?,
    @Json(name = "state") val state: String?,
    @Json(name = "zip") val zip: String?
) {

    /**
     * Addresses built from this response are not flagged deliverable, PO box or missing secondary info.
     */
    fun toAddress(): Address = Address(
        line1 = address1,
        line2 = address2,
        city = city,
        state = state,
        zip = zip,
        firstName = firstName,
        lastName = lastName,
        isDeliverable = false,
        isPoBox = false,
        isMissingSecondaryInfo = false,
    )

}
