package com.alleria.transactiondetails.api

import kotlinx.parcelize.Parcelize
import transactions.GroupedDepositTransactionsListOutput

@Parcelize
object `GroupedDepositTransactionsListOutput$CloseClicked` : GroupedDepositTransactionsListOutput {
    /**
     * Type-based equality makes an unparcelled copy equal to the singleton, so comparisons on this
     * output still match.
     */
    override fun equals(other: Any?): Boolean =
        this === other || other is `GroupedDepositTransactionsListOutput$CloseClicked`

    /**
     * Fixed hash matches the type-based equals.
     */
    override fun hashCode(): Int = 1121009799

    override fun toString(): String = "CloseClicked"
}
