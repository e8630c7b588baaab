/*
 * Wraps the auto-contribution data decoded from JSON and turns it into the app's AutoContribution
 * model. The timestamp, amount, weekday and day of month pass through unchanged. Only pattern_type
 * is translated into a ContributionFrequency, together with every_x_weeks for weekly patterns.
 */
package com.alleria.networking.impl.manager.wallet.savings.model

import app.frequency.Period
import app.model.savings.ContributionFrequency
import com.alleria.models.api.wallet.savings.AutoContribution
import java.time.DayOfWeek
import java.time.ZonedDateTime
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AutoContributionResponse(
    @Json(name = "next_contribution_timestamp")
    val nextContributionTimestamp: ZonedDateTime,
    @Json(name = "amount")
    val amountInCents: Int,
    @Json(name = "pattern_type")
    val patternType: Period,
    @Json(name = "day_of_week")
    val dayOfWeek: DayOfWeek?,
    @Json(name = "day_of_month")
    val dayOfMonth: Int?,
    @Json(name = "every_x_weeks")
    val everyXWeeks: Int?
) {
    /**
     * Throws IllegalStateException through error() when the pattern is WEEKLY and every_x_weeks is
     * null or anything other than 1 or 2. DAILY and MONTHLY ignore every_x_weeks entirely.
     */
    fun toAutoContribution(): AutoContribution {
        return AutoContribution(
            nextContributionTimestamp = nextContributionTimestamp,
            amountInCents = amountInCents,
            contributionFrequency = when (patternType) {
                // This when is used as a value and has no else branch, so adding a Period value
                // stops compilation here until it is mapped.
                Period.DAILY -> ContributionFrequency.DAILY
                // Weekly patterns depend on every_x_weeks. For example, 2 gives BI_WEEKLY and 1
                // gives WEEKLY.
                Period.WEEKLY -> when (everyXWeeks) {
                    1 -> ContributionFrequency.WEEKLY
                    2 -> ContributionFrequency.BI_WEEKLY
                    else -> error("every_x_weeks should be in range [1,2]")
                }

                Period.MONTHLY -> ContributionFrequency.MONTHLY
            },
            dayOfWeek = dayOfWeek,
            dayOfMonth = dayOfMonth
        )
    }
}
