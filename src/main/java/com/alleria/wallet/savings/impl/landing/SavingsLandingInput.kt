package com.alleria.wallet.savings.impl.landing

import app.dialog.state.ParcelableState
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.savings.SavingsGoal
import kotlinx.parcelize.Parcelize

/** Input of the savings landing screen: the wallet card account and the goal it shows. */
@Parcelize
data class SavingsLandingInput(
    val cardAccount: CardAccount,
    val savingsGoal: SavingsGoal,
) : ParcelableState
