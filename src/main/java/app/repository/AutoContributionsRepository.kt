/*
 * Turns a start date and a ContributionFrequency into the schedule fields the savings manager
 * expects. It does this either to create a team's auto contribution or to update one by savings
 * id. Both methods format the date the same way and derive the same four fields: frequency text,
 * day of week, day of month and week interval. The mapping is written out twice, so any change to
 * one method must be mirrored in the other.
 */
package app.repository

import app.model.savings.ContributionFrequency
import app.coroutines.SavingsRepository
import app.models.ErrorInfo
import com.alleria.models.api.wallet.savings.AutoContribution
import com.alleria.networking.api.models.Either
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class AutoContributionsRepository(
    val savingsManager: SavingsRepository
) {
    /**
     * Creates an auto contribution starting at [executionDate] with the given [frequency].
     */
    suspend fun createAutoContribution(
        teamId: String,
        amountCents: Int,
        executionDate: LocalDate,
        frequency: ContributionFrequency
    ): Either<AutoContribution, ErrorInfo> {
        // ISO local date with zero padding, e.g. 5 March 2024 becomes "2024-03-05".
        val dateFormatted = executionDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

        return savingsManager.createAutoContribution(
            teamId = teamId,
            amountCents = amountCents,
            initialExecutionDate = dateFormatted,
            frequency = when (frequency) {
                // BI_WEEKLY is sent as "WEEKLY" with a week interval of 2; every other value is
                // sent as its toString() text.
                ContributionFrequency.BI_WEEKLY -> "WEEKLY"
                else -> frequency.toString()
            },
            dayOfWeek = when (frequency) {
                // The java.time DayOfWeek name in upper case, e.g. a start on 5 March 2024 sends
                // "TUESDAY"; frequencies other than WEEKDAYS and BI_WEEKLY send null.
                ContributionFrequency.WEEKDAYS -> executionDate.dayOfWeek.toString()
                ContributionFrequency.BI_WEEKLY -> executionDate.dayOfWeek.toString()
                else -> null
            },
            dayOfMonth = when (frequency) {
                // Monthly schedules repeat on the start date's day of month, 1 to 31, e.g. 31 for
                // a start on 31 January.
                ContributionFrequency.MONTHLY -> executionDate.dayOfMonth
                else -> null
            },
            weekFrequency = when (frequency) {
                // Week interval: WEEKDAYS repeats every week on the start weekday, BI_WEEKLY every
                // second week, and all other frequencies send null.
                ContributionFrequency.WEEKDAYS -> 1
                ContributionFrequency.BI_WEEKLY -> 2
                else -> null
            }
        )
    }

    /**
     * Applies the same field mapping as createAutoContribution to the existing contribution
     * identified by savingsId.
     */
    suspend fun updateAutoContribution(
        savingsId: String,
        amountCents: Int,
        executionDate: LocalDate,
        frequency: ContributionFrequency
    ): Either<AutoContribution, ErrorInfo> {
        val dateFormatted = executionDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

        return savingsManager.updateAutoContribution(
            savingsId = savingsId,
            amountCents = amountCents,
            initialExecutionDate = dateFormatted,
            frequency = when (frequency) {
                ContributionFrequency.BI_WEEKLY -> "WEEKLY"
                else -> frequency.toString()
            },
            dayOfWeek = when (frequency) {
                ContributionFrequency.WEEKDAYS -> executionDate.dayOfWeek.toString()
                ContributionFrequency.BI_WEEKLY -> executionDate.dayOfWeek.toString()
                else -> null
            },
            dayOfMonth = when (frequency) {
                ContributionFrequency.MONTHLY -> executionDate.dayOfMonth
                else -> null
            },
            weekFrequency = when (frequency) {
                ContributionFrequency.WEEKDAYS -> 1
                ContributionFrequency.BI_WEEKLY -> 2
                else -> null
            }
        )
    }
}
