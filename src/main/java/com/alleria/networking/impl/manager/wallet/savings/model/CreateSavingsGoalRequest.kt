/*
 * Request body for creating a savings goal; both the goal amount and the goal date are nullable.
 */
package com.alleria.networking.impl.manager.wallet.savings.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class CreateSavingsGoalRequest(
    @Json(name = "goal_amount")
    val goalAmount: Int?,
    @Json(name = "goal_date")
    val goalDate: LocalDate?,
)
