package com.alleria.transactiondetails.api

import app.dialog.state.ParcelableEvent
import com.alleria.models.api.wallet.Transaction
import kotlinx.parcelize.Parcelize

/** Results of the grouped deposit transactions list, sent under its output key. */
sealed interface GroupedDepositTransactionsListOutput : ParcelableEvent {

    @Parcelize
    object CloseClicked : GroupedDepositTransactionsListOutput {
        /**
         * Type-based equality makes an unparcelled copy equal to the singleton, so comparisons on this
         * output still match.
         */
        override fun equals(other: Any?): Boolean =
            this === other || other is CloseClicked

        /**
         * Fixed hash matches the type-based equals.
         */
        override fun hashCode(): Int = 1121009799

        override fun toString(): String = "CloseClicked"
    }

    @Parcelize
    data class TransactionClicked(val transaction: Transaction) :
    GroupedDepositTransactionsListOutput {
        /**
         * Overridden so the printed name reads TransactionClicked.
         */
        override fun toString(): String = "TransactionClicked(transaction=$transaction)"
    }
}
