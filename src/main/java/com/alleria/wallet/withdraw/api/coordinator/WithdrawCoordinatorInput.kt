/*
 * Bundles the card account, balance, add-bank flag and transfer types into one parcelable state,
 * with @Parcelize generating the parcel code from these five properties.
 */
package com.alleria.wallet.withdraw.api.coordinator

import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypes
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import app.dialog.state.ParcelableState

@Parcelize
data class WithdrawCoordinatorInput(
    val cardAccount: CardAccount,
    val balance: BigDecimal,
    val forAddBank: Boolean,
    val cardTransferType: TransferType,
    val transferTypes: TransferTypes
) : ParcelableState
