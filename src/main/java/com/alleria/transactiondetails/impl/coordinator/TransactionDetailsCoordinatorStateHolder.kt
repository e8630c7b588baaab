/*
 * Parcelize-generated holder for the same transaction and optional flow type, typed as a
 * DialogType.
 */
package com.alleria.transactiondetails.impl.coordinator

import com.alleria.models.api.wallet.Transaction
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType
import app.reissue.WalletParcelable

@Parcelize
data class TransactionDetailsCoordinatorStateHolder(
    val transaction: Transaction,
    val flowType: WalletParcelable?
) : DialogType
