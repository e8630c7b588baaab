/*
 * Request body naming a user and a location, plus a current-pay-period flag that defaults to true
 * when omitted.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TimeTrackingRequest(
    @Json(name = "user_id")
    val userId: String,
    @Json(name = "location_id")
    val locationId: String,
    @Json(name = "use_current_pay_period")
    val useCurrentPayPeriod: Boolean = true
)
