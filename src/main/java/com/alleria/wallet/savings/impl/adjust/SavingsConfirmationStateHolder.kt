package com.alleria.wallet.savings.impl.adjust

import app.dialog.state.DialogType
import kotlinx.parcelize.Parcelize

/** State of the savings confirmation screen: its title resource, the amount and the goal. */
@Parcelize
data class SavingsConfirmationStateHolder(
    val step: Int,
    val contributionAmountInCents: Int,
    val goalId: String,
) : DialogType {
    constructor(step: Int, amountInCents: Long, goalId: String) : this(step, amountInCents.toInt(), goalId)
}
