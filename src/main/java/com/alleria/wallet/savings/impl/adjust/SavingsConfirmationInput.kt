package com.alleria.wallet.savings.impl.adjust

import app.dialog.state.ParcelableState
import com.alleria.wallet.savings.impl.R
import kotlinx.parcelize.Parcelize

/** Input of the savings confirmation screen: move [amountInCents] into (Contribute) or out of (CashOut) the goal [goalId]. */
sealed class SavingsConfirmationInput : ParcelableState {
    abstract val amountInCents: Long
    abstract val goalId: String

    /** The title string resource of the confirmation screen. */
    abstract val step: Int

    @Parcelize
    data class Contribute(override val amountInCents: Long, override val goalId: String) : SavingsConfirmationInput() {
        override val step: Int get() = R.string.savings_contribute_title
    }

    @Parcelize
    data class CashOut(override val amountInCents: Long, override val goalId: String) : SavingsConfirmationInput() {
        override val step: Int get() = R.string.savings_cash_out_title
    }
}
