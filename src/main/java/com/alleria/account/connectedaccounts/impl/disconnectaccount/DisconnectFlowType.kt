/*
 * Identifies what is being disconnected: a wallet bank account with its name and connection id, a
 * wallet debit card shown by name and mask, or the EWA account, which carries no data.
 */
package com.alleria.account.connectedaccounts.impl.disconnectaccount

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class DisconnectFlowType : Parcelable {
    @Parcelize
    data class WalletBankAccountFlow(
        val bankName: String,
        val connectionId: Long
    ) : DisconnectFlowType()

    @Parcelize
    data class WalletDebitCardFlow(
        val cardName: String,
        val cardMask: String
    ) : DisconnectFlowType()

    @Parcelize
    data object EwaAccountFlow : DisconnectFlowType()
}
