package com.alleria.transactiondetails.api

import com.alleria.models.api.wallet.Transaction
import kotlinx.parcelize.Parcelize
import transactions.GroupedDepositTransactionsListOutput

@Parcelize
data class `GroupedDepositTransactionsListOutput$TransactionClicked`(val transaction: Transaction) :
GroupedDepositTransactionsListOutput {
    /**
     * Overridden so the printed name reads TransactionClicked instead of the backticked class
     * name.
     */
    override fun toString(): String = "TransactionClicked(transaction=$transaction)"
}
