/*
 * Plain data model for a weekly withdrawal quota: the allowed count, the count used this week, and
 * an optional reset time.
 */
package com.alleria.networking.impl.manager.otcwithdrawals.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.ZonedDateTime

@JsonClass(generateAdapter = true)
public data class OtcWithdrawalsResponse(
    @Json(name = "num_withdrawals_allowed")
    val numWithdrawalsAllowed: Int,
    @Json(name = "withdrawals_this_week")
    val withdrawalsThisWeek: Int,
    @Json(name = "reset_time")
    val resetTime: ZonedDateTime?,
)
