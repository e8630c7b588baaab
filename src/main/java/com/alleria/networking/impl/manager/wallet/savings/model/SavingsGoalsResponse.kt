/*
 * Wraps the list of savings goals that the server returns under the content key.
 */
package com.alleria.networking.impl.manager.wallet.savings.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SavingsGoalsResponse(
    @Json(name = "content") val savingsGoals: List<SavingsGoalResponse>,
)
