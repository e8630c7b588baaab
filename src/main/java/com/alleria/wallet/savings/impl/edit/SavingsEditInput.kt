/*
 * Parcelable holder of the savings goal that the edit screen opens with and shows.
 */
package com.alleria.wallet.savings.impl.edit

import app.dialog.state.ParcelableState
import com.alleria.models.api.wallet.savings.SavingsGoal
import kotlinx.parcelize.Parcelize

@Parcelize
public data class SavingsEditInput(
    public val savingsGoal: SavingsGoal,
) : ParcelableState
