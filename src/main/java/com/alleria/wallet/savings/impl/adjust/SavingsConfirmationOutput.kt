package com.alleria.wallet.savings.impl.adjust

import app.dialog.state.ParcelableEvent
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.savings.SavingsGoal
import kotlinx.parcelize.Parcelize

/** What the savings confirmation screen reports to the coordinator. */
sealed interface SavingsConfirmationOutput : ParcelableEvent {
    @Parcelize
    data object BackClicked : SavingsConfirmationOutput

    @Parcelize
    data object CloseClicked : SavingsConfirmationOutput

    /** The transfer went through: the amount, the refreshed wallet account (if it could be read) and the updated goal. */
    @Parcelize
    data class Continue(
        val amountInCents: Int,
        val cardAccount: CardAccount?,
        val savingsGoal: SavingsGoal,
    ) : SavingsConfirmationOutput
}
