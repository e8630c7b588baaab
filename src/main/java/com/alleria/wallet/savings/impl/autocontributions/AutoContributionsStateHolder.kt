/*
 * This is a parcelable snapshot of the savings goal with the chosen frequency, start date and
 * amount, where each choice may be null and the amount is whole cents stored as an Int.
 */
package com.alleria.wallet.savings.impl.autocontributions

import com.alleria.models.api.wallet.savings.SavingsGoal
import kotlinx.parcelize.Parcelize
import app.model.savings.ContributionFrequency
import app.dialog.state.DialogType
import java.time.LocalDate

@Parcelize
data class AutoContributionsStateHolder(
    val savingsGoal: SavingsGoal,
    val frequency: ContributionFrequency?,
    val contributionStartDate: LocalDate?,
    val contributionAmountInCents: Int?
): DialogType
