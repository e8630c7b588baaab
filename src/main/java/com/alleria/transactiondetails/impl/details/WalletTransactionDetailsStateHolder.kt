/*
 * A parcelable DialogType that bundles a Transaction with its preformatted amount, description and
 * type text, plus a disbursement flag.
 */
package com.alleria.transactiondetails.impl.details

import com.alleria.models.api.wallet.Transaction
import app.dialog.state.DialogType
import kotlinx.parcelize.Parcelize

@Parcelize
data class WalletTransactionDetailsStateHolder(
    val formattedAmount: String,
    val description: String,
    val formattedType: String,
    val transaction: Transaction,
    val isDisbursement: Boolean
) : DialogType
