/*
 * Parcelable input pairing a transaction list with a flag for whether the Uber driver app is
 * installed.
 */
package com.alleria.transactiondetails.api

import com.alleria.models.api.wallet.Transaction
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
data class GroupedDepositTransactionsListInput(
    val transactions: List<Transaction>,
    val isUberDriverAppInstalled: Boolean,
) : ParcelableState
