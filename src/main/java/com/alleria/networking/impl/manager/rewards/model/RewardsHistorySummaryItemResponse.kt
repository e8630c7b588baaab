/*
 * Carries two required JSON fields, year_month and total_user_commission; Moshi code generation
 * builds its adapter.
 */
package com.alleria.networking.impl.manager.rewards.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RewardsHistorySummaryItemResponse(
    @Json(name = "year_month")
    val yearMonth: String,
    @Json(name = "total_user_commission")
    val totalUserCommission: Int,
)
