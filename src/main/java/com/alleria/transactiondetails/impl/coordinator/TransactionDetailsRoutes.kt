package com.alleria.transactiondetails.impl.coordinator

import android.os.Parcelable
import app.coordinator2.FlowRouter
import com.alleria.models.api.wallet.Transaction
import com.alleria.transactiondetails.api.ewa.details.EwaTransactionDetailsInput
import com.alleria.transactiondetails.api.ewa.list.EwaTransactionsInput
import com.alleria.transactiondetails.impl.details.WalletTransactionDetailsFragment
import com.alleria.transactiondetails.impl.details.WalletTransactionDetailsInput
import com.alleria.transactiondetails.impl.ewa.EwaTransactionsListFragment
import com.alleria.transactiondetails.impl.ewa.details.EwaTransactionDetailsFragment

/** Shows the transaction details screen that takes [input]: the EWA list, one EWA transaction or a wallet transaction. */
internal fun FlowRouter.open(input: Parcelable) {
    when (input) {
        is EwaTransactionsInput -> open(EwaTransactionsListFragment::class.java, input)
        is EwaTransactionDetailsInput -> open(EwaTransactionDetailsFragment::class.java, input)
        is WalletTransactionDetailsInput -> open(WalletTransactionDetailsFragment::class.java, input)
        else -> throw IllegalArgumentException("No screen takes ${input.javaClass.name}")
    }
}

/** Shows the details screen of a wallet [transaction]. */
internal fun FlowRouter.openTransactionDetails(transaction: Transaction) = open(WalletTransactionDetailsInput(transaction))
