/*
 * Parcelable input to the upsell screen: the bank connection it offers instant transfer for.
 */
package com.alleria.wallet.withdraw.impl.instanttransfer

import com.alleria.models.api.plaid.PlaidConnection
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
data class InstantTransferUpsellInput(
    val connection: PlaidConnection,
) : ParcelableState
