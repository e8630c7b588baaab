/*
 * The values the savings landing screen shows: goal progress, balances, button states and the
 * paged list of entries.
 */
package com.alleria.wallet.savings.impl.landing

import app.dialog.state.ViewState
import com.alleria.models.api.wallet.savings.AutoContribution

/**
 * goalProgressPercent is the balance divided by the goal amount, where 1.0 means the goal is met.
 * It is null when there is no goal amount.
 */
data class SavingsLandingViewState(
    val goalProgressPercent: Float?,
    val isGoalMet: Boolean,
    val cashOutEnabled: Boolean,
    val contributeEnabled: Boolean,
    val availableBalanceInCents: Int,
    val previousBalanceInCents: Int?,
    val goalDate: String?,
    val goalAmountInCents: Int?,
    val isLoadingTransactions: Boolean,
    val canLoadMoreTransactions: Boolean,
    val showGoalReachedBottomSheet: Boolean,
    val transactionViewObjects: List<LandingIntent>,
    var isStale: Boolean,
    val autoContribution: AutoContribution?,
) : ViewState
