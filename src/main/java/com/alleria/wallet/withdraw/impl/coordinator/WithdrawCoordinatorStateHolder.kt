/*
 * Carries the withdraw flow's data as a parcelable DialogType: the balance, card and bank details,
 * the selected Plaid account, and the amount and fee.
 */
package com.alleria.wallet.withdraw.impl.coordinator

import com.alleria.models.api.ewa.TabaPayCardInfo
import com.alleria.models.api.plaid.PlaidAccount
import com.alleria.models.api.plaid.PlaidConnection
import com.alleria.models.api.wallet.CardAccount
import com.alleria.models.api.wallet.TransferType
import com.alleria.models.api.wallet.TransferTypes
import java.math.BigDecimal
import kotlinx.parcelize.Parcelize
import app.dialog.state.DialogType

/**
 * cardInfo, achPlaidConnections and selectedPlaidAccount may be null; balance is a BigDecimal,
 * while transferAmount and fee are plain Ints.
 */
@Parcelize
data class WithdrawCoordinatorStateHolder(
    val cardTransferType: TransferType,
    val balance: BigDecimal,
    val cardInfo: TabaPayCardInfo.CardExist?,
    val transferTypes: TransferTypes,
    val cardAccount: CardAccount,
    val achPlaidConnections: List<PlaidConnection>?,
    val selectedPlaidAccount: PlaidAccount?,
    val transferAmount: Int,
    val fee: Int,
) : DialogType
