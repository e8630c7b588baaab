/*
 * Parcelable DialogType that carries the bank connection shown in the upsell.
 */
package com.alleria.wallet.withdraw.impl.instanttransfer

import com.alleria.models.api.plaid.PlaidConnection
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

@Parcelize
data class InstantTransferUpsellStateHolder(
    val connection: PlaidConnection,
) : DialogType
