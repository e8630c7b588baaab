/*
 * Builds a state transform that puts the wallet bank items, the debit card's network, mask and
 * icon, and the EBT card account into a copied ConnectedAccountsStateHolder.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

import app.accounts.toBankAccountItems
import app.cards.iconForType
import com.alleria.models.api.valsavex.EbtCardAccount
import com.alleria.models.api.ewa.TabaPayCardInfo

class ApplyCardExistUpdate(
    private val bankAccounts: List<Any>,
    private val cardExist: TabaPayCardInfo.CardExist?,
    private val ebtCardAccount: EbtCardAccount?
) : (ConnectedAccountsStateHolder) -> ConnectedAccountsStateHolder {
    override fun invoke(state: ConnectedAccountsStateHolder): ConnectedAccountsStateHolder {
        // iconForType is called only when a card network exists; otherwise the icon is null, and
        // name and mask take whatever cardExist holds, which is null if cardExist is.
        val iconRes = cardExist?.cardNetwork?.let { iconForType(it, false) }
        return state.copy(
            walletConnections = toBankAccountItems(bankAccounts),
            debitCardName = cardExist?.cardNetwork,
            debitCardMask = cardExist?.cardMask,
            debitCardIcon = iconRes,
            ebtCardAccount = ebtCardAccount
        )
    }
}
