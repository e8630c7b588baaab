/*
 * Describes the shipping-info payload as two blocks, one for the initial shipment and one for a
 * reissue. Each block has an expedited flag and a business-day range, and Moshi maps the
 * snake_case JSON keys onto these properties.
 */
package com.alleria.networking.impl.manager.wallet.account.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShippingInfoResponse(
    @Json(name = "initial") val initial: InitialResponse,
    @Json(name = "reissue") val reissue: ReissueResponse,
) {
    @JsonClass(generateAdapter = true)
    data class InitialResponse(
        @Json(name = "expedited") val expedited: Boolean,
        @Json(name = "shipping_time_business_day_range") val shippingTimeBusinessDayRange: ShippingTimeBusinessDayRange
    )

    @JsonClass(generateAdapter = true)
    data class ReissueResponse(
        @Json(name = "expedited") val expedited: Boolean,
        @Json(name = "shipping_time_business_day_range") val shippingTimeBusinessDayRange: ShippingTimeBusinessDayRange
    )

    /**
     * Both bounds are required Ints, and the adapter fails when either key is absent.
     */
    @JsonClass(generateAdapter = true)
    data class ShippingTimeBusinessDayRange(@Json(name = "end") val end: Int, @Json(name = "start") val start: Int)
}
