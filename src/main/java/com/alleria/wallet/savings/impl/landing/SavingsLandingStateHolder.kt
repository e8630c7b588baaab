package com.alleria.wallet.savings.impl.landing

import app.dialog.state.DialogType
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.savings.SavingsGoal
import kotlinx.parcelize.Parcelize

/** State of the savings landing screen; transactions are loaded page by page. */
@Parcelize
data class SavingsLandingStateHolder(
    val currentTransactionPage: Int,
    val cardAccount: CardAccount,
    val savingsGoal: SavingsGoal,
) : DialogType
