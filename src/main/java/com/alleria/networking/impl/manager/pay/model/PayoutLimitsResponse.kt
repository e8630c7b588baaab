/*
 * Carries daily and period payout limits, read from the required JSON keys daily_limit and
 * period_limit.
 */
package com.alleria.networking.impl.manager.pay.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayoutLimitsResponse(
    @Json(name = "daily_limit") val dailyLimit: Long,
    @Json(name = "period_limit") val periodLimit: Long
)
