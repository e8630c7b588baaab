package com.alleria.account.connectedaccounts.impl.connectedaccounts

import app.dialog.state.ParcelableEvent
import kotlinx.parcelize.Parcelize

/** What the connected accounts screen reports to its coordinator. */
sealed interface ConnectedAccountsOutput : ParcelableEvent {

    @Parcelize
    data object BackClicked : ConnectedAccountsOutput

    @Parcelize
    data object CloseClicked : ConnectedAccountsOutput

    @Parcelize
    data object DisconnectEwaAccountsClicked : ConnectedAccountsOutput

    /** Disconnect the bank connection [connectionId] named [bankName]. */
    @Parcelize
    data class DisconnectWalletBankAccountClicked(val bankName: String, val connectionId: Long) : ConnectedAccountsOutput

    /** Disconnect the debit card [cardName] ending in [cardMask]. */
    @Parcelize
    data class DisconnectWalletDebitCardClicked(val cardName: String, val cardMask: String) : ConnectedAccountsOutput
}
