/*
 * One earnings entry: the date as a string and the amount as an Int, both required.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PeriodEarningsResponseItem(
    @Json(name = "date_earned") val dateEarned: String,
    @Json(name = "amount") val amount: Int
)
