/*
 * Screen state holding the goal currently shown, compared with the input's goal on each start.
 */
package com.alleria.wallet.savings.impl.edit

import app.dialog.state.ViewState
import com.alleria.models.api.wallet.savings.SavingsGoal

internal data class SavingsEditViewState(
    public val savingsGoal: SavingsGoal,
) : ViewState
