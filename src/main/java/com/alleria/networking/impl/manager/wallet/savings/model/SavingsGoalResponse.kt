/*
 * Holds one savings goal as the server sends it and maps it onto the app's SavingsGoal model. The
 * JSON names in the annotations differ from the property names, and a generated Moshi adapter
 * reads it.
 */
package com.alleria.networking.impl.manager.wallet.savings.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.alleria.models.api.wallet.savings.AutoContribution
import com.alleria.models.api.wallet.savings.SavingsGoal
import java.time.LocalDate

@JsonClass(generateAdapter = true)
data class SavingsGoalResponse(
    @Json(name = "uuid") val id: String,
    @Json(name = "goal_date") val goalDate: LocalDate?,
    @Json(name = "goal_amount") val goalAmountInCents: Int?,
    @Json(name = "available_balance") val availableBalanceInCents: Int,
    @Json(name = "auto_contribution") val autoContributionResponse: AutoContributionResponse?,
) {

    fun toSavingsGoal(): SavingsGoal {
        // A missing auto_contribution stays null rather than becoming an empty contribution.
        val contribution: AutoContribution? = autoContributionResponse?.toAutoContribution()
        return SavingsGoal(
            id = id,
            goalDate = goalDate,
            goalAmountInCents = goalAmountInCents,
            availableBalanceInCents = availableBalanceInCents,
            autoContribution = contribution,
        )
    }
}
