/*
 * ConnectedAccountsAction holding a bank name and a numeric connection id; equality compares both.
 */
package com.alleria.account.connectedaccounts.impl.connectedaccounts

internal data class HandleDisconnectWalletBankAccountClick(
    val bankName: String,
    val connectionId: Long
) : ConnectedAccountsAction
