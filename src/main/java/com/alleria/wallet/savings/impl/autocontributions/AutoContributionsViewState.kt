/*
 * This is the UI state the fragment collects in ScreenContent: the existing auto contribution,
 * amount in cents, start date and frequency (each nullable), plus a loading flag.
 */
package com.alleria.wallet.savings.impl.autocontributions

import com.alleria.models.api.wallet.savings.AutoContribution
import app.model.savings.ContributionFrequency
import app.dialog.state.ViewState
import java.time.LocalDate

data class AutoContributionsViewState(
    val currentAutoContribution: AutoContribution?,
    val contributionAmountInCents: Int?,
    val contributionStartDate: LocalDate?,
    val frequency: ContributionFrequency?,
    val isLoading: Boolean,
) : ViewState
