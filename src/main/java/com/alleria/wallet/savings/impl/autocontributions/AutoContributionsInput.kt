/*
 * These are the arguments the screen opens with: the savings goal it works on, and whether a back
 * control is shown.
 */
package com.alleria.wallet.savings.impl.autocontributions

import com.alleria.models.api.wallet.savings.SavingsGoal
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
data class AutoContributionsInput(
    val savingsGoal: SavingsGoal,
    val showBack: Boolean
) : ParcelableState
